// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: BorderModifierNode (C cache, D width in dp, E brush, F shape).
package x

class E_2(@JvmField var D: Float, @JvmField var E: q0.SolidBrush?, @JvmField var F: Shape) {
    @JvmField var C: A_2? = null

    /** The node's shape: a(size, layoutDirection, density) gives its outline. */
    fun interface Shape {
        fun a(size: Long, layoutDirection: Any?, density: Any?): Any?
    }
}
