package app.location

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.webkit.GeolocationPermissions
import androidx.core.content.ContextCompat
import app.bridge.GeolocationDialogListener
import app.bridge.WebAppController
import app.files.FileLauncher
import com.evrodex.MainActivity

/**
 * The WebView's geolocation prompt (WebAppController.locationManager): keeps the pending
 * callback and origin, asks the user (GeolocationDialogListener), and answers the page.
 */
class LocationHelper(val host: WebAppController, val activity: MainActivity) {
    /** True while the prompt dialog is open. */
    var waiting: Boolean = false

    /** The page's pending geolocation callback and its origin. */
    var callback: GeolocationPermissions.Callback? = null
    var origin: String? = null

    /** The pending request, answered negatively by fail(). */
    var helper: GeolocationRequest? = null

    /** When the location permission was last asked for (uptime ms). */
    var timestamp: Long = 0L

    /** Starts the permission step after the user allowed the prompt (PermissionFlow.geolocationLauncher). */
    var fileLauncher: FileLauncher? = null

    /** The chrome client's onGeolocationPermissionsShowPrompt: asks the user, then answers. */
    fun showPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        this.origin = origin
        this.callback = callback
        this.helper = GeolocationRequest(origin, callback)
        waiting = true
        AlertDialog.Builder(activity)
            .setTitle("Location")
            .setMessage("${origin ?: "This page"} wants to use your location.")
            .setPositiveButton("Allow", GeolocationDialogListener(this, 0))
            .setNegativeButton("Deny", GeolocationDialogListener(this, 1))
            .setCancelable(false)
            .show()
    }

    companion object {
        /** Whether GPS or network location is switched on. */
        @JvmStatic
        fun isLocationEnabled(context: Context): Boolean {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
            return try {
                manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        fun isLocationGranted(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
}

/** A pending geolocation request of the page. */
class GeolocationRequest(val origin: String?, val callback: GeolocationPermissions.Callback?) {
    /** Denies the request. */
    fun fail() {
        callback?.invoke(origin, false, false)
    }
}
