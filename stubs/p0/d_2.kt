// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: Size's packed-Long helpers (c = minDimension).
package p0

object d_2 {
    @JvmStatic
    fun c(packedSize: Long): Float =
        minOf(Float.fromBits((packedSize shr 32).toInt()), Float.fromBits((packedSize and 0xffffffffL).toInt()))
}
