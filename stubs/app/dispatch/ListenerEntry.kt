// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: a listener entry of VideoRendererEventListener.EventDispatcher.
package app.dispatch

class ListenerEntry(@JvmField val owner: Any?)
