package app.webview3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.bridge.WebAppController
import app.tabs.TabsConfig
import app.ui.ComposeScreens
import com.mikepenz.iconics.Iconics

/**
 * The footer layer of the main screen (BottomNavBar.render): above the bottom navigation bar
 * (MainScreenContent's bottom-bar layer), the floating tab bar of the config's menu (config.menu)
 * with its "more" sheet.
 */
object BottomNavBar {
    @Composable
    fun render(dataObject: WebAppController) {
        // Font Awesome icons (IconicsDrawable) need Iconics set up with the application context.
        remember(dataObject) {
            try {
                if (!Iconics.isInitDone()) Iconics.init(dataObject.activity.applicationContext)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        TabBar(dataObject)
    }

    /** The floating tab bar (ComposeScreens.renderTabs); nothing when the config has no menu. */
    @Composable
    fun TabBar(dataObject: WebAppController) {
        val tabsConfig = remember(dataObject.appConfig) { TabsConfig.from(dataObject.appConfig) }
        if (tabsConfig.menuData.value?.data?.menus.isNullOrEmpty()) return
        val activity = dataObject.activity
        ComposeScreens.renderTabs(
            activity,
            0,
            activity,
            1,
            tabsConfig,
        ) { url ->
            if (url.isNotBlank()) UrlLauncher.open(dataObject, url)
        }
    }
}
