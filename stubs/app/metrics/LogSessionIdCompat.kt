// Stand-in for media3's check that a player's log session id is still LOG_SESSION_ID_NONE.
package app.metrics

import android.media.metrics.LogSessionId

object LogSessionIdCompat {
    @JvmStatic
    fun isNone(id: LogSessionId): Boolean = id == LogSessionId.LOG_SESSION_ID_NONE
}
