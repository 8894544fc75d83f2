package app.webview3

import android.content.Context
import app.location.LocationHelper

/** Permission checks of the permission flow (PermissionResultHandler). */
object PermissionUtils {
    /** Whether fine or coarse location is granted (same check as LocationHelper's). */
    @JvmStatic
    fun isLocationGranted(context: Context): Boolean = LocationHelper.isLocationGranted(context)
}
