// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: VideoSize.
package app.media

class FrameSize(@JvmField val width: Int, @JvmField val height: Int)
