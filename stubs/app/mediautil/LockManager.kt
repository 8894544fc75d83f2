// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: WakeLockManager / WifiLockManager.
package app.mediautil

class LockManager(@JvmField val lockHolder: Any?)
