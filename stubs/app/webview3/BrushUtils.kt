// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: RoundRect.isSimple (all corners the same circular radius).
package app.webview3

object BrushUtils {
    @JvmStatic
    fun isSimpleShape(roundRect: p0.c_2): Boolean =
        roundRect.e == roundRect.f && roundRect.f == roundRect.g && roundRect.g == roundRect.h &&
            (roundRect.e shr 32) == (roundRect.e and 0xffffffffL)
}
