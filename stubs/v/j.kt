// Stand-in for a library internal that only a library case of app.dispatch2.SwitchFunction uses: compose animation-core's AnimationScope (e its value state, f its velocity vector).
package v

class j(@JvmField val e: androidx.compose.runtime.State<Any?>, @JvmField val f: Any?)
