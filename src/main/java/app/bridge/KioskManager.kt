/*
 * Reads whether kiosk mode is configured, logs it, and creates a KioskHandler for the controller's
 * activity.
 */
package app.bridge

import android.util.Log
import app.kiosk.KioskHandler

class KioskManager(val dataObject: WebAppController) {
    private val kioskListener: KioskHandler

    init {
        // isKioskOn is a getter with no backing field, so reading it before its declaration is
        // valid here.
        val isOn = isKioskOn
        Log.e("KioskCheck", "KioskManager created — isKioskOn = $isOn")
        this.kioskListener = KioskHandler(19, this.dataObject.activity)
    }

    /**
     * A null kioskEnabled counts as off.
     */
    val isKioskOn: Boolean
        get() = this.dataObject.appConfig.kioskEnabled == true
}
