// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: Outline.Rectangle.
package q0

class F_2(@JvmField val rect: p0.b_2)
