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
    val color: String,
    val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val coreSystemBars =
            host.appConfig?.coreSystemBars == true
        // The SystemBarsHelper.applyBarColors path runs only when coreSystemBars is not true and
        // the API level is 30 (R) or higher. All other cases use the legacy colors with true.
        if (!coreSystemBars && Build.VERSION.SDK_INT
            >= Build.VERSION_CODES.R
        ) {
            SystemBarsHelper.applyBarColors(color, color, host.hostActivity)

            val splashUiObj = host.configState
            if (splashUiObj != null) {
                val configuration = splashUiObj.configuration
                if (configuration != null) {
                    // Nothing is registered when configState or its configuration is null, so
                    // later updates keep whatever colors were last applied.
                    val observer = SystemBarsEffect(host, color, 0)
                    configuration.observe(host.hostActivity) { observer(it) }
                }
            }
        } else {
            SystemBarsHelper.applyLegacyBarColors(
                activity,
                color,
                color,
                true
            )

            val splashUiObj = host.configState
            if (splashUiObj != null) {
                val configuration = splashUiObj.configuration
                if (configuration != null) {
                    // ActionLambda kind 0 reapplies the legacy colors with true and ignores the
                    // new Configuration.
                    val observer = ActionLambda(0, activity, color)
                    configuration.observe(host.hostActivity) { observer(it) }
                }
            }
        }
    }
}
