package app.kiosk

import android.app.Activity
import android.util.Log
import android.view.WindowManager

/**
 * Kiosk mode (KioskManager, config "kioskEnabled"): pins the app to the screen (lock task mode)
 * and keeps the screen on. Kind 19 is the only kind.
 */
class KioskHandler(val kind: Int, val activity: Activity) {
    var active: Boolean = false
        private set

    init {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        try {
            activity.startLockTask()
            active = true
        } catch (e: Exception) {
            Log.e("KioskHandler", "lock task mode refused: ${e.message}")
        }
    }

    /** Leaves kiosk mode. */
    fun stop() {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        try {
            activity.stopLockTask()
        } catch (e: Exception) {
            Log.e("KioskHandler", "stopLockTask: ${e.message}")
        }
        active = false
    }
}
