// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: IntSize.toSize (packed int width/height to packed float width/height).
package app.webview3

object SizeUtils {
    @JvmStatic
    fun toSize(intSize: Long): Long {
        val width = (intSize shr 32).toInt().toFloat()
        val height = (intSize and 0xffffffffL).toInt().toFloat()
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    }
}
