// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: the owner of a video listener (VideoRendererEventListener.EventDispatcher).
package app.dispatch

class ListenerOwner(@JvmField val listener: Listener) {
    interface Listener {
        fun onUpdate(size: app.media.FrameSize)
    }
}
