/*
 * Colors the host activity's system bars. When useConfiguredBarColors is true, both colors come
 * from CommonMethodsUtil; a null or false value makes both bars use fallbackColor.
 */
package app.ui2

import com.evrodex.common_method_util.CommonMethodsUtil
import com.evrodex.core_resources.core_common_methods.setCoreSystemBarsColors
import app.bridge.WebAppController

class SystemBarsColorizer(
    private val viewModel: WebAppController,
    private val fallbackColor: String
) {

    fun colorize() {
        val statusColor = if (viewModel.getAppConfig().useConfiguredBarColors == true) {
            CommonMethodsUtil.getStatusBarColor()
        } else {
            fallbackColor
        }

        val navColor = if (viewModel.getAppConfig().useConfiguredBarColors == true) {
            CommonMethodsUtil.getNavigationBarColor()
        } else {
            fallbackColor
        }

        // Light icons are requested only when lightSystemBarIcons is exactly true, so null counts
        // as false.
        setCoreSystemBarsColors(
            viewModel.getHostActivity(),
            statusColor,
            navColor,
            viewModel.getAppConfig().lightSystemBarIcons == true
        )
    }
}
