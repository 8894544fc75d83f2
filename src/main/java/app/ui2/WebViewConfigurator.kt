/*
 * Sets up the WebView found inside the holder view. It publishes the WebView through webViewRef
 * and exposes two JavaScript bridges. It then applies scripting, storage, window, user-agent,
 * mixed-content and cookie settings, and installs the custom clients and a download listener.
 * Finally it either hands the view to a pending new-window request or loads the start URL.
 * configure must run only after webViewHolder holds a view containing R.id.web_view.
 */
package app.ui2

import android.content.Context
import android.view.View
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import app.bridge.DispatchLambda
import app.bridge.WebAppController
import app.evrodex.config.DownloadRequest
import androidx.compose.runtime.MutableState
import app.web.CustomWebViewClient
import com.evrodex.R

class WebViewConfigurator(
    private val viewModel: WebAppController,
    private val webViewHolder: MutableState<View?>,
    private val webViewRef: MutableState<WebView?>,
    private val context: Context,
    private val clientState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>
) {

    fun configure() {
        // Both !! throw if the holder is still empty or if the layout has no web_view.
        val webView = webViewHolder.value!!.findViewById<WebView>(R.id.web_view)!!
        webViewRef.value = webView
        // The second argument is the global name page scripts use, for example
        // window.WebToNativeInterface.
        webView.addJavascriptInterface(viewModel.getWebToNativeBridge()!!, "WebToNativeInterface")
        webView.addJavascriptInterface(viewModel.getAppInterface()!!, "AppInterfaceFunction")
        val settings = webView.settings
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        // A null setting defaults to true, so multiple windows are supported unless the config
        // turns them off.
        settings.setSupportMultipleWindows(viewModel.appConfig.supportMultipleWindows ?: true)
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        settings.userAgentString =
            "Mozilla/5.0 (Linux; Android 12) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.92 Mobile Safari/537.36"
        webView.webViewClient = CustomWebViewClient(viewModel, context, clientState)
        webView.webChromeClient = CustomWebChromeClient(viewModel)
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        // With downloads enabled, a file the page links to is downloaded and opens the download route (DispatchLambda 3).
        webView.setDownloadListener { url, userAgent, disposition, mimeType, _ ->
            val sink = viewModel.downloadSink
            // If there is no sink, the download request is ignored and nothing is dispatched.
            if (sink != null) {
                val request = DownloadRequest(URLUtil.guessFileName(url, disposition, mimeType), url)
                sink.download(context, request, userAgent, mimeType)
                DispatchLambda(3, request, viewModel).invoke(null)
            }
        }
        // loadingState is set before both exits, so it is true even when the pending-window path
        // returns early.
        loadingState.value = true
        // A pending window-creation request gets this WebView instead of a fresh page load
        val pendingMessage = viewModel.getPendingMessage()
        if (pendingMessage != null) {
            // The safe cast means a message whose obj is not a WebViewTransport falls through to a
            // normal load, and that message stays pending.
            val pendingTransport = pendingMessage.obj as? WebView.WebViewTransport
            if (pendingTransport != null) {
                pendingTransport.setWebView(webView)
                pendingMessage.sendToTarget()
                // The message is cleared after it is sent so that a later configure does not reuse
                // a request that has already been consumed.
                viewModel.setPendingMessage(null)
                return
            }
        }
        webView.loadUrl(viewModel.getStartUrl().toString())
    }
}
