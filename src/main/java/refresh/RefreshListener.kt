package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bridge.WebAppController
import app.ui2.signals

/**
 * Pull-to-refresh on the main web view: reloads the current page. The spinner keeps turning
 * until the page has finished (WebActions 13 stops it).
 */
class RefreshListener(
    private val host: WebAppController,
    private val layout: SwipeRefreshLayout,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val webView = host.getWebView()
        if (webView == null) {
            layout.isRefreshing = false
            return
        }
        host.signals.reload.value = true
        webView.reload()
    }
}
