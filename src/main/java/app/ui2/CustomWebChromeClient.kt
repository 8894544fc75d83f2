package app.ui2

import android.os.Message
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.bridge.WebAppController

/**
 * CustomWebChromeClient
 * 1. Manage the console logs thrown by the webView
 * 2. Open requested windows as popup WebViews stacked over the page (closed by onCloseWindow)
 *
 */
class CustomWebChromeClient(private val dataObject: WebAppController) : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {

        // This matches the warning logged when a script is refused closing a window, and it is
        // handled as a close request.
        if (consoleMessage.message().contains("Scripts may close only")) {
            // Check the source screen reference of the console.log - exclude splash screen
            val referredScreenFromConsoleLogs: String? =
                dataObject.navController?.currentBackStackEntry?.destination?.route
            if (referredScreenFromConsoleLogs != "splashScreen") {

                // Close the current webView window
                dataObject.navController?.popBackStack()
            }
        }
        // Returning the base result keeps the default console handling.
        return super.onConsoleMessage(consoleMessage)
    }

    /**
     * A page's file input: the page's callback is kept (PermissionFlow.filePathCallback) and the
     * "Choose an action" sheet opens with the choices the input accepts (camera, video, audio,
     * file). A previous unanswered request is cancelled first.
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: android.webkit.ValueCallback<Array<android.net.Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        @Suppress("UNCHECKED_CAST")
        dataObject.getPermissionFlow().startFileChooser(
            filePathCallback as android.webkit.ValueCallback<Array<android.net.Uri?>>?,
            fileChooserParams?.acceptTypes,
        )
        val accept = fileChooserParams?.acceptTypes?.joinToString(",")?.lowercase() ?: ""
        val any = accept.isBlank() || accept.contains("*/*")
        val state = dataObject.mainScreenState
        state.chooserCamera.value = any || accept.contains("image")
        state.chooserVideo.value = any || accept.contains("video")
        state.chooserAudio.value = any || accept.contains("audio")
        state.fileChooserVisible.value = true
        return true
    }

    /** The page asks for the device's location: the app's prompt answers it (LocationHelper). */
    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: android.webkit.GeolocationPermissions.Callback?) {
        dataObject.locationManager.showPrompt(origin, callback)
    }

    /**
     * The page's load progress goes to the controller (progress bar) and to the shared
     * LivePreviewHolder that the progress observers watch.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        dataObject.progressState.value = newProgress
        app.web.CustomWebViewClient.holderOf(dataObject).liveData.value = newProgress
    }

    /**
     * A window the page opens becomes a popup WebView on top of the page (openPopupWebView).
     */
    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        return resultMsg != null && dataObject.openPopupWebView(resultMsg)
    }

    /**
     * A page close request and the console warning both end in the same navController call.
     */
    override fun onCloseWindow(window: WebView) {
        super.onCloseWindow(window)
        // Close the current active webView instance: a popup slides out, else the screen closes
        if ((dataObject.webViewContainer?.webViews?.size ?: 0) > 1) dataObject.switchToNextWebView()
        else dataObject.navController?.popBackStack()
        Log.d("close", "Close the current window")
    }

}
