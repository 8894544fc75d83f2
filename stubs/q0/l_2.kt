// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: a tint ColorFilter (colour, blend mode).
package q0

class l_2(val color: ULong, @JvmField val blendMode: Int)
