// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: CanvasDrawScope (n its draw context, m its draw parameters).
package s0

class b_2 : d_2 {
    @JvmField val n: DrawContext = DrawContext()
    @JvmField val m: DrawParams = DrawParams()

    override fun d(): Long = n.u()
    override fun i0(): Long = 0L

    class DrawContext {
        @JvmField var n_3: Any? = n5.i_2()
        private var size = 0L
        private val canvas = q0.b_2()
        fun u(): Long = size
        fun I(newSize: Long) { size = newSize }
        fun j(): q0.b_2 = canvas
    }

    class DrawParams {
        @JvmField var a: Any? = null
        @JvmField var b: Any? = null
        @JvmField var c: Any? = null
        @JvmField var d: Long = 0L
    }
}
