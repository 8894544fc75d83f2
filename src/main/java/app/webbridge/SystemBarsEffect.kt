package app.webbridge

import C.w0_2
import app.bridge.SystemBarsHelper
import app.bridge.WebAppController
import app.observer.ConfigurationObserver
import com.evrodex.core_resources.core_common_methods.setCoreSystemBarsColors

/**
 * Applies colorValue to both bars. Kind 0 goes through SystemBarsHelper, and any other kind uses
 * the core colors and also registers for updates.
 */
class SystemBarsEffect(
    val host: WebAppController,
    val colorValue: String,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        when (kind) {
            0 -> {
                val activity = host.hostActivity
                SystemBarsHelper.applyBarColors(colorValue, colorValue, activity)
            }

            else -> {
                val coreSystemBars =
                    host.appConfig!!.coreSystemBars
                // Only a coreSystemBars value of exactly true passes true; null counts as false.
                // appConfig!! throws if no config is loaded.
                setCoreSystemBarsColors(
                    host.hostActivity,
                    colorValue,
                    colorValue,
                    coreSystemBars == true
                )

                // Reactive Update
                val observer = ConfigurationObserver(host, colorValue, 0)
                // With no configState or configuration, no observer is registered, but w0_2 is
                // still returned.
                host.configState?.configuration?.observe(host.hostActivity, observer)
                return w0_2(6, host, observer)
            }
        }
        return Unit
    }
}
