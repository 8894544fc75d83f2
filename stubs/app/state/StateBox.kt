// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: the background-thread state holder (value plus its HandlerWrapper).
package app.state

class StateBox(@JvmField var value: Any?, @JvmField val handler: Any?)
