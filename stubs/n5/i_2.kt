// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: DrawResult / DrawTransform (x translate, q scale around a pivot).
package n5

class i_2 {
    fun x(left: Float, top: Float) {}
    fun q(scaleX: Float, scaleY: Float, pivot: Long) {}
}
