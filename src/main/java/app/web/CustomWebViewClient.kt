package app.web

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.bridge.WebAppController
import app.webclient.AppWebViewClient
import app.webclient.LivePreviewHolder
import app.ui2.colorState

/**
 * The web client under the name the main screen's configurator (app.ui2.WebViewConfigurator)
 * uses: it is AppWebViewClient (URL decisions, page started/finished steps), sharing the
 * controller's LivePreviewHolder, and it also keeps [loadingState] true while a page loads.
 */
class CustomWebViewClient(
    host: WebAppController,
    val context: Context,
    private val loadingState: MutableState<Boolean>,
) : AppWebViewClient(host, holderOf(host)) {

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        loadingState.value = true
        dataObject.colorState.active = true
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        loadingState.value = false
        dataObject.progressState.value = 100
        dataObject.colorState.active = false
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            loadingState.value = false
            dataObject.colorState.active = false
        }
        super.onReceivedError(view, request, error)
    }

    companion object {
        /** The controller's LivePreviewHolder, created on first use. */
        @JvmStatic
        fun holderOf(host: WebAppController): LivePreviewHolder =
            host.livePreviewHolder ?: LivePreviewHolder().also { host.livePreviewHolder = it }
    }
}
