package listeners

import android.webkit.WebView
import app.bridge.WebAppController

/**
 * Told by the web view container when its current WebView changes (a popup opened or closed):
 * kind 6 makes that WebView the controller's current one.
 */
class WebViewChangeListener(val controller: WebAppController, val kind: Int) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        controller.webViewState.value = webView
    }
}
