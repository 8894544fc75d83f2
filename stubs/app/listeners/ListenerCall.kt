// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: an analytics listener-call lambda (event time, value, kind).
package app.listeners

class ListenerCall(@JvmField val eventTime: Any?, @JvmField val value: Any?, @JvmField val kind: Int)
