// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: the brush of a border (a = its packed colour).
package q0

class SolidBrush(val a: ULong)
