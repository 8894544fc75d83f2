// Stand-in for media3's PlayerId (library internals; nothing in the app builds one): the holder of
// the player's log session id.
package app.metrics

class PlayerSessionInfo {
    val logSessionIdHolder: LogSessionIdHolder = LogSessionIdHolder()

    class LogSessionIdHolder {
        var logSessionId: Any = android.media.metrics.LogSessionId.LOG_SESSION_ID_NONE
    }
}
