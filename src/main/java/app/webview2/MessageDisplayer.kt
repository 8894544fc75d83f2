package app.webview2

import app.bridge.SystemBarsHelper
import app.bridge.WebAppController
import app.config.AppSettings
import app.matcher.UrlMatcher
import android.content.res.Configuration
import android.os.Build
import androidx.lifecycle.LiveData
import app.webview.ObserverAdapter
import androidx.compose.runtime.MutableState
class MessageDisplayer(
    val host: WebAppController,
    val messageState: MutableState<Any?>
) {

    /**
     * Applies the stored color to the bars, then watches configuration changes so they can be
     * reapplied.
     */
    fun display() {
        // A failure while applying the bars is printed and not rethrown, so the observer below is
        // still registered.
        try {
            val message: String? = messageState.value as String?
            if (message != null && message != "") {
                val appSettings: AppSettings? = host.getAppConfig()
                if (appSettings?.legacyBars != true && Build.VERSION.SDK_INT >= 30) {
                    SystemBarsHelper.applyModernBars(
                        color = (messageState.value as String?).toString(),
                        activity = host.hostActivity
                    )
                } else {
                    SystemBarsHelper.applyLegacyBars(
                        host.activity,
                        (messageState.value as String?).toString(),
                        null,
                        false
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val messageValue: String? = messageState.value as String?
        if (messageValue != null && messageValue.length != 0) {
            val urlMatcher: UrlMatcher? = host.urlMatcher
            if (urlMatcher != null) {
                val changes: LiveData<Configuration>? = urlMatcher.configurationChanges
                if (changes != null) {
                    changes.observe(
                        host.hostActivity,
                        ObserverAdapter(ThemeUpdater(host, messageState, 0), 1)
                    )
                }
            }
        }
    }
}
