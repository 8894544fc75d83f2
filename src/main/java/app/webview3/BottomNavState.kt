package app.webview3

import androidx.lifecycle.MutableLiveData
import app.bridge.WebAppController
import androidx.compose.runtime.mutableIntStateOf
import app.webbridge.ActionLambda
import app.config.TabItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the bottom navigation bar (WebAppController.webState): whether the bar shows and which
 * tab is highlighted.
 */
class BottomNavState {
    val bottomNavVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val selectedTab: MutableStateFlow<Int> = MutableStateFlow(0)
}

/**
 * Tab selection requests from outside the bar (WebAppController.navigationModel): a value posted
 * to [tabSelection] moves the highlight (BottomNavBar observes it).
 */
class NavigationModel {
    val tabSelection: MutableLiveData<Int> = MutableLiveData()
}

/**
 * A tap on a bottom navigation item: the highlight moves to it and its link is opened — a w2n://,
 * tel:, mailto: or sms: link through the app's URL handling, any other link in the WebView.
 */
fun WebAppController.onBottomNavItemClick(tab: TabItem, index: Int) {
    webState.selectedTab.value = index
    val link = tab.link
    if (link.isNullOrBlank()) return
    if (link.startsWith("w2n") || link.startsWith("tel:") || link.startsWith("mailto:") || link.startsWith("sms:")) {
        WebViewUtils.handleUrl(this, link)
    } else {
        syncNativeInterface(link)
    }
}

/**
 * After a page load the highlighted tab follows the URL (webbridge.ActionLambda's page-progress
 * case: the first bottom-nav item whose link, a URL rule with {{ENV.X}} placeholders, or params
 * match; it also shows or hides the floating button). An item whose link is this very page wins
 * over pattern matches (a home link as a pattern would match every page of the site).
 */
fun followTabForUrl(controller: WebAppController, url: String?) {
    val tab = mutableIntStateOf(controller.webState.selectedTab.value)
    ActionLambda(-1, controller, tab).invoke(100)
    val items = controller.appConfig.bottomNav?.navBars?.firstOrNull()?.items.orEmpty()
    val exact = if (url == null) -1 else items.indexOfFirst { it?.link != null && sameUrl(it.link, url) }
    controller.webState.selectedTab.value = if (exact != -1) exact else tab.intValue
}

private fun sameUrl(a: String, b: String): Boolean = a.trimEnd('/').equals(b.trimEnd('/'), ignoreCase = true)
