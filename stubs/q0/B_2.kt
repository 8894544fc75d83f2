// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: ImageBitmapConfig (a its value).
package q0

class B_2(@JvmField val a: Int)
