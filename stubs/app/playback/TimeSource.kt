// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: ExoPlayerImplInternal.PlaybackInfoUpdate.
package app.playback

class TimeSource(@JvmField val info: Any?) {
    @JvmField var operationAcks: Int = 0
    @JvmField var hasDiscontinuity: Boolean = false
    @JvmField var discontinuityReason: Int = 0
}
