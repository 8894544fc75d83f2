package app.ui2

import android.os.Build
import app.bridge.WebAppController
import app.bridge.applySystemBarColorsDefault
import app.bridge.setWindowBarColors

/**
 * Sets both system bars to the given colours on the host activity: window-level colours below
 * API 30 or when the config asks for legacy bars, edge-to-edge colours otherwise.
 */
fun applyBarColors(host: WebAppController, statusBarColor: String, navigationBarColor: String) {
    if (host.appConfig.forceWindowBarColors == true || Build.VERSION.SDK_INT < 30) {
        setWindowBarColors(host.activity, statusBarColor, navigationBarColor, true)
    } else {
        applySystemBarColorsDefault(navigationBarColor, statusBarColor, host.hostActivity)
    }
}
