// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: Outline.Generic (f its path).
package q0

class E_2(@JvmField val f: i_2)
