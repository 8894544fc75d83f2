// Stand-in for media3's MediaMetricsListener (library internals; nothing in the app builds one):
// holds the platform PlaybackSession it reports to.
package app.metrics

import android.content.Context
import android.media.metrics.PlaybackSession

class PlaybackMetricsListener(val context: Context, val playbackSession: PlaybackSession)
