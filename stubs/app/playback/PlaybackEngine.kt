// Stand-in for media3's ExoPlayerImpl (library internals; nothing in the app builds one): only its
// analytics collector's listener list.
package app.playback

class PlaybackEngine {
    val analyticsCollector: AnalyticsCollector = AnalyticsCollector()

    class AnalyticsCollector {
        val listeners: MutableList<Any> = mutableListOf()
    }
}
