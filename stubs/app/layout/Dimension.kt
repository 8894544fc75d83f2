// Stand-in for Coil 3's coil3.size.Dimension (Coil 3 is not on the class path): a fixed pixel
// value (FixedDimension) or undefined.
package app.layout

sealed interface Dimension {
    /** coil3.size.Dimension.Undefined */
    object Undefined : Dimension
}
