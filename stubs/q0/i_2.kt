// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: Path (f reset, e combine, d bounds; on the companion b addRect and c addRoundRect).
package q0

class i_2 {
    private var bounds = p0.b_2(0f, 0f, 0f, 0f)

    fun f() { bounds = p0.b_2(0f, 0f, 0f, 0f) }
    fun e(a: i_2, b: i_2, op: Int): Boolean = true
    fun d(): p0.b_2 = bounds

    companion object {
        @JvmStatic
        fun b(path: i_2, rect: p0.b_2) { path.bounds = rect }

        @JvmStatic
        fun c(path: i_2, roundRect: p0.c_2) {
            path.bounds = p0.b_2(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom)
        }
    }
}
