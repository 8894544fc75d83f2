package app.webbridge

import android.os.Build
import app.bridge.SystemBarsHelper
import app.bridge.WebAppController
import com.evrodex.MainActivity
import kotlinx.coroutines.CoroutineScope
/**
 * Applies one color to both bars once and registers a listener that reapplies it on configuration
 * updates.
 */
class SystemBarsInitCoroutine(
    val host: WebAppController,
    val url: String,
    val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val isSdk35Plus =
            host.appConfig?.coreSystemBars == true
        val color = url
        // The SystemBarsHelper.applyBarColors path runs only when coreSystemBars is not true and
        // the API level is 30 (R) or higher. All other cases use the legacy colors with true.
        if (!isSdk35Plus && Build.VERSION.SDK_INT
            >= Build.VERSION_CODES.R
        ) {
            SystemBarsHelper.applyBarColors(color, color, host.hostActivity)

            val splashUiObj = host.configState
            if (splashUiObj != null) {
                val s = splashUiObj.configuration
                if (s != null) {
                    // Nothing is registered when configState or its configuration is null, so
                    // later updates keep whatever colors were last applied.
                    val observer = SystemBarsEffect(host, color, 0)
                    s.e(host.hostActivity) { observer(it) }
                }
            }
        } else {
            val window = activity
            SystemBarsHelper.applyLegacyBarColors(
                window,
                color,
                color,
                true
            )

            val splashUiObj = host.configState
            if (splashUiObj != null) {
                val s = splashUiObj.configuration
                if (s != null) {
                    // ActionLambda kind 0 reapplies the legacy colors with true and ignores the
                    // new Configuration.
                    val observer = ActionLambda(0, window, color)
                    s.e(host.hostActivity) { observer(it) }
                }
            }
        }
    }
}
