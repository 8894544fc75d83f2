// Stand-in for Coil 3's coil3.size.Size (Coil 3 is not on the class path): a width and a height;
// NONE is Size.ORIGINAL (both undefined).
package app.layout

data class DimensionPair(val width: Dimension, val height: Dimension) {
    companion object {
        @JvmField
        val NONE = DimensionPair(Dimension.Undefined, Dimension.Undefined)
    }
}
