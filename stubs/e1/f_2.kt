// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: Dp's equality helper (b = Dp.equals on raw floats).
package e1

object f_2 {
    @JvmStatic
    fun b(a: Float, b: Float): Boolean = a == b
}
