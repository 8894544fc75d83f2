/*
 * Applies the color string held in barColorState to the system bars, then keeps it applied across
 * configuration changes. apply() uses the modern helper on API 30 and above unless the settings
 * ask for legacy bars, and the legacy helper otherwise. It then registers a ThemeUpdater of kind 0
 * on the host's configuration LiveData, so the same choice is repeated after each change.
 */
package app.webview2

import app.bridge.SystemBarsHelper
import app.bridge.WebAppController
import app.config.AppSettings
import app.bridge.ConfigurationWatcher
import android.content.res.Configuration
import android.os.Build
import androidx.lifecycle.LiveData
import app.webview.ObserverAdapter
import androidx.compose.runtime.MutableState
class BarColorApplier(
    val host: WebAppController,
    val barColorState: MutableState<Any?>
) {

    fun apply() {
        // Any exception from the bar helpers is printed and swallowed, so the observer below is
        // still registered.
        try {
            val color: String? = barColorState.value as String?
            if (color != null && color != "") {
                val appSettings: AppSettings? = host.getAppConfig()
                // Null settings count as not legacy, so with no AppSettings on API 30 the modern
                // path runs.
                if (appSettings?.legacyBars != true && Build.VERSION.SDK_INT >= 30) {
                    SystemBarsHelper.applyModernBars(
                        color = (barColorState.value as String?).toString(),
                        activity = host.hostActivity
                    )
                } else {
                    SystemBarsHelper.applyLegacyBars(
                        host.activity,
                        (barColorState.value as String?).toString(),
                        null,
                        false
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val colorValue: String? = barColorState.value as String?
        if (colorValue != null && colorValue.length != 0) {
            val watcher: ConfigurationWatcher? = host.configurationWatcher
            if (watcher != null) {
                val changes: LiveData<Configuration>? = watcher.configuration
                if (changes != null) {
                    // Each call to apply() adds one more observer, tied to the host activity's
                    // lifecycle.
                    changes.observe(
                        host.hostActivity,
                        ObserverAdapter(ThemeUpdater(host, barColorState, 0), 1)
                    )
                }
            }
        }
    }
}
