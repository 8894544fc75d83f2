package app.webview3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.bridge.WebAppController
import app.tabs.TabsConfig
import app.ui.ComposeScreens
import com.mikepenz.iconics.Iconics

/**
 * The bottom layers of the main screen under the name its layers use (BottomNavBar.render): the
 * bottom navigation bar at the bottom edge and, above it, the floating tab bar of the config's
 * menu (config.menu) with its "more" sheet.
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
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            app.webview3.BottomNavBar(dataObject)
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
