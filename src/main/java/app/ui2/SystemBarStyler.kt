package app.ui2

import app.bridge.WebAppController
import com.evrodex.core_resources.core_common_methods.setCoreSystemBarsColors

/**
 * Colours the bars after a page's request (theme colour, status-bar colour): the status bar takes
 * [statusBarColor], else the page's theme colour, else the config's status-bar colour; the
 * navigation bar [navigationBarColor], else the config's. Missing colours are white.
 */
object SystemBarStyler {
    @JvmStatic
    fun applyColors(controller: WebAppController, statusBarColor: String?, navigationBarColor: String?) {
        val config = controller.appConfig
        val status = statusBarColor ?: controller.themeColor.value ?: config.statusBarColor ?: "#FFFFFF"
        val navigation = navigationBarColor ?: config.navigationBarColor ?: "#FFFFFF"
        setCoreSystemBarsColors(controller.hostActivity, status, navigation, config.lightStatusBar == true)
    }
}
