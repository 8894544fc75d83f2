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
 * 2. Ignore requests to create new windows
 *
 */
class CustomWebChromeClient(private val dataObject: WebAppController) : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {

        // This matches the warning logged when a script is refused closing a window, and it is
        // handled as a close request.
        if (consoleMessage.message().contains("Scripts may close only")) {
            // Check the source screen reference of the console.log - exclude splash screen
            val referredScreenFromConsoleLogs: String? =
                dataObject.navController?.a()?.n?.n?.e as String?
            if (referredScreenFromConsoleLogs != "splashScreen") {

                // Close the current webView window
                dataObject.navController?.c()
            }
        }
        // Returning the base result keeps the default console handling.
        return super.onConsoleMessage(consoleMessage)
    }

    /**
     * Returning false reports that no window was created, so resultMsg is never sent.
     */
    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        // Any window creation request is ignored; the window will not be created.
        return false
    }

    /**
     * A page close request and the console warning both end in the same navController call.
     */
    override fun onCloseWindow(window: WebView) {
        super.onCloseWindow(window)
        // Close the current active webView instance
        dataObject.navController?.c()
        Log.d("close", "Close the current window")
    }

}
