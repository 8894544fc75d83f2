package app.webview3

import androidx.lifecycle.MutableLiveData
import app.bridge.WebAppController
import app.bridge.findMatchingRouteIndex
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
 * After a page load the highlighted tab follows the URL: the first bottom-nav item whose link (a
 * URL rule, {{ENV.X}} placeholders allowed) and params match [url]. No match leaves the highlight.
 */
fun followTabForUrl(controller: WebAppController, url: String?) {
    if (url == null) return
    val items: List<TabItem?> = controller.appConfig.bottomNav?.navBars?.firstOrNull()?.items ?: return
    if (items.isEmpty()) return
    // An item whose link is this very page wins over pattern matches (a home link as a pattern
    // would match every page of the site).
    val exact = items.indexOfFirst { it?.link != null && sameUrl(it.link, url) }
    if (exact != -1) {
        controller.webState.selectedTab.value = exact
        return
    }
    val patterns = ArrayList<String>()
    val params = ArrayList<HashMap<String, String>>()
    for (item in items) {
        patterns.add(item?.link.toString())
        val map = HashMap<String, String>()
        item?.params?.forEach { param ->
            val key = param?.key
            val value = param?.value
            if (key != null && value != null) map[key] = value
        }
        params.add(map)
    }
    val index = findMatchingRouteIndex(url, patterns, params, controller.appConfig.envConfig)
    if (index != -1) {
        controller.webState.selectedTab.value = index
    }
}

private fun sameUrl(a: String, b: String): Boolean = a.trimEnd('/').equals(b.trimEnd('/'), ignoreCase = true)
