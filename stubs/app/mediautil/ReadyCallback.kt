// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: ConditionVariable's open(), as a callback.
package app.mediautil

fun interface ReadyCallback {
    fun onReady()
}
