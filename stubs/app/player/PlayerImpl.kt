// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: ExoPlayerImpl (the members its playback-info update uses).
package app.player

import android.view.Surface
import app.analytics.EventCollector

class PlayerImpl(@JvmField var playbackState: PlaybackState, @JvmField val analytics: EventCollector) {
    @JvmField var pendingOperationAcks: Int = 0
    @JvmField var pendingDiscontinuityReason: Int = 0
    @JvmField var pendingDiscontinuity: Boolean = false
    @JvmField var maskingWindowIndex: Int = -1
    @JvmField var maskingPositionMs: Long = 0L
    @JvmField val holders: MutableList<Holder> = ArrayList()
    @JvmField val period: Period = Period()
    @JvmField val eventHandler: Any? = null
    @JvmField val listeners: Listeners = Listeners()

    fun currentWindowIndex(): Int = if (maskingWindowIndex == -1) 0 else maskingWindowIndex

    /**
     * Only the new state is stored and the other arguments are ignored, unlike ExoPlayerImpl,
     * which also notifies listeners of the changes.
     */
    fun updateState(update: PlaybackState, reason: Int, positionChanged: Boolean, discontinuityReason: Int, oldPositionUs: Long, oldWindowIndex: Int) {
        playbackState = update
    }

    fun setVideoSurface(surface: Surface?) {}

    class Holder {
        @JvmField var timeline: Any? = null
    }

    class Period {
        @JvmField var windowOffsetUs: Long = 0L
    }

    class Listeners {
        fun sendEvent(eventFlag: Int, event: Any?) {}
    }
}
