// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: the internal of Wake/WifiLockManager that holds the lock (and an event delivery helper).
package app.locks

class LockHolder {
    @JvmField var lock: Any? = null

    companion object {
        @JvmStatic
        fun deliver(handler: Any?, value: Any?) {}
    }
}
