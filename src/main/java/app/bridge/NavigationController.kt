package app.bridge

import android.webkit.WebView
import app.webview3.WebViewUtils

/**
 * The app's own page history for back navigation (WebAppController.navigationController): the
 * distinct pages the main WebView finished loading, in order. With backNavigationFlag on, back
 * returns to the previous page of this list instead of the WebView's raw history.
 */
class NavigationController {
    private val history = ArrayList<String>()

    /** A finished page load; a reload of the same page is not recorded twice. */
    fun record(url: String) {
        if (history.lastOrNull() != url) {
            history.add(url)
        }
    }

    /** Forgets the recorded pages (back then follows the WebView's own history). */
    fun reset() {
        history.clear()
    }

    val size: Int
        get() = history.size

    companion object {
        /**
         * Back to the previous recorded page: the current one is dropped and the one before it
         * loaded. Without one, the WebView's own history is used; with none, nothing happens.
         */
        @JvmStatic
        fun navigateBack(controller: NavigationController, host: WebAppController) {
            val webView: WebView = host.getWebView() ?: return
            if (controller.history.size >= 2) {
                controller.history.removeAt(controller.history.lastIndex)
                webView.loadUrl(controller.history.last())
            } else if (webView.canGoBack()) {
                controller.reset()
                webView.goBack()
            }
        }

        /**
         * The system back of a screen (BackPressHandler 2–4): a screen above another in the
         * NavHost goes back to it (never to the splash); on the main screen (or the first screen) back goes through the
         * page history (WebViewUtils.handleBack) and, on the home page or with no history left,
         * closes the app.
         */
        @JvmStatic
        fun handleBack(controller: NavigationController?, host: WebAppController) {
            val navController = host.navController
            val route = navController?.currentBackStackEntry?.destination?.route
            val previous = navController?.previousBackStackEntry?.destination?.route
            if (route != null && route != "mainScreen" && previous != null && previous != "splashScreen") {
                navController?.popBackStack()
                return
            }
            val webView = host.getWebView()
            val atHome = webView?.url == null || webView.url == host.appConfig.homeUrl
            val hasHistory = webView?.canGoBack() == true || (controller?.size ?: 0) >= 2
            if (route == "mainScreen" && !atHome && hasHistory) {
                WebViewUtils.handleBack(host)
            } else {
                host.activity.finish()
            }
        }
    }
}
