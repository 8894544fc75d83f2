// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: the draw-outline lambdas (17 path border, 18 filled outline).
package app.bridge

class OutlineLambda(@JvmField val kind: Int, @JvmField val outline: Any?, @JvmField val brush: Any?)
