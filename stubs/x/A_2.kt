// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: BorderCache (image bitmap, canvas, canvas draw scope, border path).
package x

class A_2 {
    @JvmField var a: q0.e_2? = null
    @JvmField var b: q0.b_2? = null
    @JvmField var c: s0.b_2? = null
    @JvmField var d: q0.i_2? = null
}
