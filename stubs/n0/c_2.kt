// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: CacheDrawScope (a density, m draw context, b onDrawWithContent).
package n0

class c_2(@JvmField val m: DrawContext) {
    fun a(): Float = 1f
    fun b(block: Any?): n5.i_2 = n5.i_2()

    interface DrawContext {
        fun d(): Long
        fun getLayoutDirection(): Any?
    }
}
