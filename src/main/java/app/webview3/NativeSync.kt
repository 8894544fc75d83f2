package app.webview3

import app.bridge.WebAppController
import tools.UrlMatcher

/**
 * Whether loading [url] changes the "WebToNativeInterface" state: the config restricts the
 * interface to a URL pattern and the interface is present where it must not be, or absent where
 * it must be.
 */
fun needsNativeSync(host: WebAppController, url: String): Boolean {
    val jsConfig = host.appConfig.jsInterfaceConfig ?: return false
    if (jsConfig.enabled != true) return false
    val pattern = jsConfig.urlPattern ?: return false
    val matches = UrlMatcher.matches(pattern, url, host.appConfig.urlMatchSettings)
    return if (matches) host.jsInterfaceRemoved != false else host.jsInterfaceRemoved != true
}

/** Loads [url] in the WebView (with the config's request headers) and the JavaScript interface set for that URL. */
fun WebAppController.syncNativeInterface(url: String) {
    WebAppController.updateJsInterface(this, url)
    if (requestHeaders.isEmpty()) getWebView()?.loadUrl(url) else getWebView()?.loadUrl(url, requestHeaders)
}

/** Loads [url] in the controller's WebView (pull-to-refresh, retry): the same as syncNativeInterface. */
fun loadUrl(host: WebAppController, url: String) {
    host.syncNativeInterface(url)
}
