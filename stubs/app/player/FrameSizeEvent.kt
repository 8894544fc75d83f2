// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: the listener event lambda for a video size change.
package app.player

class FrameSizeEvent(@JvmField val size: app.media.FrameSize)
