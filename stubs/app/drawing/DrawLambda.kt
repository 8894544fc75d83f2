// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: the draw-content-only lambda.
package app.drawing

class DrawLambda(@JvmField val kind: Int)
