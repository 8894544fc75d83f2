package app.navigation

import android.os.Build
import androidx.core.app.ActivityCompat
import app.bridge.WebAppController

/** Asks for the notification permission (API 33 and later; earlier it is granted at install). */
object NotificationPermissions {
    const val REQUEST_CODE = 200

    @JvmStatic
    fun request(host: WebAppController) {
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(
                host.activity,
                arrayOf("android.permission.POST_NOTIFICATIONS"),
                REQUEST_CODE,
            )
        }
    }
}
