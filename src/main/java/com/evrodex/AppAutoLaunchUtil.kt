/*
 * Shows a dialog asking the user to let the app draw over other apps, unless that permission is
 * already granted or the user has declined twice. The decline count is kept in the private shared
 * preferences file "auto_app_launch_cache". Tapping Grant opens the system settings screen for
 * this package through the dialog helper's launcher.
 */
package com.evrodex

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.annotation.Keep
import app.bridge.WebAppController

@Keep
class AppAutoLaunchUtil(val dataObjects: WebAppController) {

    /**
     * Key for the stored number of times the user tapped Deny.
     */
    val OVERLAY_PERMISSION_COUNT_CACHE_NAME = "OVERLAY_PERMISSION_COUNT"

    fun requestOverlayPermission() {
        try {
            // Check how often the user has already declined
            val cachePrefs = dataObjects.contextActivity.getSharedPreferences("auto_app_launch_cache", Context.MODE_PRIVATE)
            // Reads 0 when nothing has been stored yet.
            val overlayPermissionCount = cachePrefs.getInt(OVERLAY_PERMISSION_COUNT_CACHE_NAME, 0)

            // The prompt shows only for counts 0 and 1; after a second Deny the stored count is 2,
            // so the dialog never appears again.
            if (!Settings.canDrawOverlays(dataObjects.activity) && overlayPermissionCount < 2) {
                // Permission is not granted, and the user has declined fewer than twice, prompt for permission
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${dataObjects.activity.packageName}")
                )

                dataObjects.dialogHelper.showDialog(
                    "Permission required",
                    "This app needs permission to display over other apps to launch automatically after your device restarts. This permission is safe and won't affect other apps.",
                    "Grant",
                    "Deny",
                    {
                        // If activityLauncher is null, tapping Grant launches nothing.
                        dataObjects.dialogHelper.activityLauncher?.launch(intent)
                    },
                    {
                        // Save the user's decline to SharedPreferences
                        cachePrefs.edit().putInt(OVERLAY_PERMISSION_COUNT_CACHE_NAME, overlayPermissionCount + 1).apply()
                    }
                )
            }
        } catch (e:Exception) {
            // Any exception is printed and swallowed, so a failure shows no dialog and does not
            // crash the caller.
            e.printStackTrace()
        }

    }

}
