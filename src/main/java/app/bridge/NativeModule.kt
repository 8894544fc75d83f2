package app.bridge

import android.content.Context
import android.os.Build
import java.util.Locale

/**
 * A native feature module slot of the controller (share, camera, ...; none is filled yet), and
 * the device facts the custom request headers name.
 */
class NativeModule {
    companion object {
        /** language, model, osVersion, appId and appVersion of this device and app. */
        @JvmStatic
        fun getDeviceInfo(context: Context): Map<String, Any?> {
            val versionName = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: Exception) {
                null
            }
            return mapOf(
                "language" to Locale.getDefault().language,
                "model" to Build.MODEL,
                "osVersion" to Build.VERSION.RELEASE,
                "appId" to context.packageName,
                "appVersion" to versionName,
            )
        }
    }
}
