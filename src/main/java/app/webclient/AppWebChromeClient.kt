/*
 * Passes WebView chrome events to the app's CustomWebChromeClient and feeds page-load progress
 * into a LivePreviewHolder that this WebView's AppWebViewClient shares. Each override hands its
 * arguments unchanged to one delegate built from the controller and returns the delegate's answer.
 * Only onProgressChanged does more: it publishes the value after the delegate has handled it.
 */
package app.webclient

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.bridge.WebAppController
import app.ui2.CustomWebChromeClient

/**
 * The chrome client the configurator gives every WebView. It is the app's chrome client
 * (app.ui2.CustomWebChromeClient: console messages, file chooser, window requests, progress),
 * every callback forwarded to it, and it reports the load progress to the shared
 * [LivePreviewHolder] of this WebView's clients.
 */
open class AppWebChromeClient(
    val dataObject: WebAppController,
    val livePreviewHolder: LivePreviewHolder,
) : WebChromeClient() {

    /**
     * Built once per chrome client, so every callback from this WebView reaches the same delegate
     * instance.
     */
    private val delegate = CustomWebChromeClient(dataObject)

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        delegate.onProgressChanged(view, newProgress)
        // The holder is written only on a change, so a repeated 40 leaves it untouched.
        // AppWebViewClient.onPageFinished sets 100 under the same check, so a page that reaches
        // 100 in both clients is written once for observers such as PreviewObserver.
        if (livePreviewHolder.liveData.value != newProgress) {
            livePreviewHolder.liveData.value = newProgress
        }
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean =
        delegate.onConsoleMessage(consoleMessage)

    /**
     * Returning true means the request was taken, and filePathCallback must later be invoked, as
     * the WebChromeClient contract requires.
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean = delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams)

    /**
     * A true answer promises that resultMsg will be sent with the new WebView.
     */
    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean =
        delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg)

    override fun onCloseWindow(window: WebView) {
        delegate.onCloseWindow(window)
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        delegate.onGeolocationPermissionsShowPrompt(origin, callback)
    }

    override fun onGeolocationPermissionsHidePrompt() {
        delegate.onGeolocationPermissionsHidePrompt()
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        delegate.onPermissionRequest(request)
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        delegate.onPermissionRequestCanceled(request)
    }

    /**
     * For the three JS dialogs, a true answer from the delegate suppresses the WebView's own
     * dialog and leaves the delegate to confirm or cancel result.
     */
    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean =
        delegate.onJsAlert(view, url, message, result)

    override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean =
        delegate.onJsConfirm(view, url, message, result)

    override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean =
        delegate.onJsPrompt(view, url, message, defaultValue, result)

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        delegate.onShowCustomView(view, callback)
    }

    override fun onHideCustomView() {
        delegate.onHideCustomView()
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        delegate.onReceivedTitle(view, title)
    }

    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        delegate.onReceivedIcon(view, icon)
    }
}
