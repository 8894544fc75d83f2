package app.webview3

import app.bridge.WebAppController

/** Opens a URL (a scanned one: SwitchFunction case 3) in the app's WebView. */
object UrlOpener {
    @JvmStatic
    fun openUrl(controller: WebAppController, url: String) {
        controller.getWebView()?.loadUrl(url)
    }
}
