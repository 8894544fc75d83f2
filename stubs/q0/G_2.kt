// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: Outline.Rounded (f its rounded rectangle).
package q0

class G_2(@JvmField val f: p0.c_2)
