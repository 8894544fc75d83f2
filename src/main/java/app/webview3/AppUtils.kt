/*
 * Reads the running app's display label, falling back to "Unknown" when the lookup fails, and
 * tells whether an HTTP method name is anything other than GET or HEAD.
 */
package app.webview3

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.evrodex.MainActivity

public object AppUtils {
    public fun getAppName(activity: MainActivity): String {
        val packageManager: PackageManager = activity.packageManager
        var applicationInfo: ApplicationInfo? = null
        try {
            applicationInfo =
                packageManager.getApplicationInfo(activity.applicationInfo.packageName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return if (applicationInfo != null) packageManager.getApplicationLabel(applicationInfo)
            .toString() else "Unknown"
    }

    /**
     * The comparison is case-sensitive, so "get" returns true.
     */
    public fun isBodyMethod(method: String): Boolean = method != "GET" && method != "HEAD"
}
