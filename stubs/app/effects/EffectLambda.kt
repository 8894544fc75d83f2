// Stand-in for a library internal that only a library case of app.dispatch2.SwitchFunction uses: compose animation-core's Transition DisposableEffect body.
package app.effects

class EffectLambda(@JvmField val kind: Int, @JvmField val target: Any?)
