package tools

import android.webkit.WebView
import app.bridge.WebAppController
import app.webview3.WebViewConfigurator

/** Sets a new WebView up from the config: app.webview3's WebViewConfigurator.configureWebView. */
object WebViewSetup {
    @JvmStatic
    fun setup(view: WebView, controller: WebAppController, name: String) {
        WebViewConfigurator.configureWebView(view, controller, name)
    }
}
