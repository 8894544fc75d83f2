// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: PlaybackInfo.
package app.player

import app.source.PeriodId

class PlaybackState(
    @JvmField val timeline: PlaylistSnapshot,
    @JvmField val periodId: PeriodId,
    @JvmField val requestedPositionUs: Long,
    @JvmField val positionUs: Long,
)
