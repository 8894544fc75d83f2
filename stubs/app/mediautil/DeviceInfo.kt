// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: a static device-info read (Util.DEVICE_DEBUG_INFO).
package app.mediautil

object DeviceInfo {
    @JvmStatic
    val summary: String get() = android.os.Build.DEVICE + ", " + android.os.Build.MODEL + ", " + android.os.Build.MANUFACTURER
}
