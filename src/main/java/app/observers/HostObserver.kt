package app.observers

import androidx.lifecycle.Observer
import app.bridge.WebAppController
import app.ui2.MainScreenRouter
import app.ui2.applyBarColors
import app.webview.WebActions
import app.webview3.applySystemBarsColors

/**
 * Re-applies a screen's system bar colours when the activity's configuration changes (observer of
 * the controller's configuration events, registered by WebActions 1, 11, 12 and else):
 * 0 onboarding colours, 1 the configured colours, 2 splash/main colours, else white bars.
 */
class HostObserver(val kind: Int, val host: WebAppController) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> applySystemBarsColors(host)
            1 -> WebActions(host, 7).invoke(null)
            2 -> MainScreenRouter.applySystemBarsColors(host)
            else -> applyBarColors(host, "#ffffff", "#ffffff")
        }
    }
}
