package app.webclient

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.bridge.WebAppController
import app.webview.WebActions
import app.webview3.WebViewHelper
import app.webview3.WebViewUtils
import app.webview3.followTabForUrl
import app.webview3.isHostnameMatch

/**
 * The web client the configurator gives every WebView: decides per URL whether the WebView loads
 * it, and runs the page-started / page-finished steps.
 *
 * URLs:
 * - w2n://…, tel:, mailto:, sms: → WebViewUtils.handleUrl (the app's own actions); never loaded.
 * - intent: → the app the intent names, else its browser_fallback_url in the WebView.
 * - upi:, other non-web schemes (UPI/CashFree payment apps, market:, whatsapp: …) → another app;
 *   for UPI the page URL is remembered so the page reloads after the return if it did not move.
 * - http(s): with native domains on (nativeDomainEnabled), a host outside the configured domains
 *   opens in the browser; otherwise the WebView loads it.
 */
open class AppWebViewClient(
    val dataObject: WebAppController,
    val livePreviewHolder: LivePreviewHolder,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // Only the top page, on a URL where the bridge is allowed, may run script through the jsFunction link.
        if (url.contains("w2n://jsFunction:") && (!request.isForMainFrame || dataObject.jsInterfaceRemoved == true)) return true
        if (shouldOverride(view, url)) return true
        // With custom request headers configured, a page's own link navigation is reloaded with them.
        val headers = dataObject.requestHeaders
        if (headers.isNotEmpty() && request.isForMainFrame && !request.isRedirect && request.method == "GET" &&
            (url.startsWith("http://") || url.startsWith("https://"))
        ) {
            view.loadUrl(url, headers)
            return true
        }
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = shouldOverride(view, url)

    /** True when the app handled [url] itself, so the WebView must not load it. */
    open fun shouldOverride(view: WebView, url: String): Boolean {
        if (url.startsWith("w2n") || url.startsWith("tel:") || url.startsWith("mailto:") || url.startsWith("sms:")) {
            WebViewUtils.handleUrl(dataObject, url)
            return true
        }
        if (url.startsWith("intent:")) {
            return openIntentUrl(view, url)
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // Pages a WebView cannot show itself (a PDF, Google's sign-in, login pages the config
            // sends to the browser) get the app's own screens.
            val path = Uri.parse(url).path ?: ""
            val route = when {
                path.endsWith(".pdf", true) -> "pdfScreen"
                Uri.parse(url).host == "accounts.google.com" && path.startsWith("/gsi/") -> "googleGsiLoginScreen"
                dataObject.appConfig.externalUrlsForLogin?.any { url.startsWith(it) } == true -> "externalUrlsForLogin".also { openExternally(url) }
                else -> null
            }
            if (route != null) {
                dataObject.currentUrl = url
                dataObject.navController?.navigate(route)
                return true
            }
            val native = dataObject.appConfig.nativeDomainEnabled == true
            if (native && !isHostnameMatch(dataObject, Uri.parse(url).host)) {
                openExternally(url)
                return true
            }
            return false
        }
        if (url.startsWith("about:") || url.startsWith("javascript:") || url.startsWith("data:") ||
            url.startsWith("file:") || url.startsWith("blob:")
        ) {
            return false
        }
        // UPI and the payment apps CashFree hands over to.
        if (url.startsWith("upi:") || url.contains("upi/pay") || url.startsWith("phonepe:") ||
            url.startsWith("paytmmp:") || url.startsWith("tez:") || url.startsWith("gpay:")
        ) {
            dataObject.activity.upiPaymentUrl = view.url
        }
        openExternally(url)
        return true
    }

    private fun openIntentUrl(view: WebView, url: String): Boolean {
        try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            try {
                dataObject.activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val fallback = intent.getStringExtra("browser_fallback_url")
                if (!fallback.isNullOrEmpty()) {
                    view.loadUrl(fallback)
                } else if (intent.`package` != null) {
                    openExternally("market://details?id=" + intent.`package`)
                }
            }
        } catch (e: Exception) {
            Log.e("AppWebViewClient", "Bad intent URL: $url", e)
        }
        return true
    }

    /** Hands [url] to the app that handles it (the browser for web links). */
    open fun openExternally(url: String) {
        try {
            dataObject.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Log.e("AppWebViewClient", "No app for $url")
        }
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        dataObject.pageFinished = false
        dataObject.currentUrl = url
        // "WebToNativeInterface" only on the URLs the config allows.
        WebAppController.updateJsInterface(dataObject, url)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        dataObject.pageFinished = true
        dataObject.currentUrl = url
        WebViewHelper.injectCustomCss(view, dataObject)
        // The page joins the app's own back history.
        url?.let { dataObject.navigationController?.record(it) }
        // The highlighted bottom-nav tab follows the loaded URL.
        followTabForUrl(dataObject, url)
        // Media tracking (when enableMediaTracking) and the end of a pull-to-refresh.
        WebActions(dataObject, 0).invoke(100)
        WebActions(dataObject, 13).invoke(null)
        // Progress observers (active tab, page-ready state, splash threshold) see the finished page.
        if (livePreviewHolder.liveData.value != 100) {
            livePreviewHolder.liveData.value = 100
        }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (!request.isForMainFrame) return
        Log.e("AppWebViewClient", "Load error ${error.errorCode} ${error.description} for ${request.url}")
        // Offline goes to the no-internet screen, any other failure of the page to the error screen.
        val route = if (isOnline()) "errorScreen" else "noInternetScreen"
        val navController = dataObject.navController ?: return
        if (navController.currentBackStackEntry?.destination?.route != route) {
            navController.navigate(route)
        }
    }

    private fun isOnline(): Boolean = dataObject.networkMonitor.isConnected()
}
