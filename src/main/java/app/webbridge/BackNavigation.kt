package app.webbridge

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.bridge.NavigationController
import app.bridge.WebAppController

/**
 * The activity's system back, as BackPressHandler's kinds imply: on the main screen the WebView goes
 * back through its history (kind 5) and, with none left, the host's back delegate applies the exit
 * rule (kind 0: with backPress.mode "CONFIRMATION" a second back within 2 s exits, after the
 * configured exitMessage or "Press back again to exit"; otherwise back exits). On any other screen
 * NavigationController.handleBack goes back to the screen below, or exits (kinds 2–4). Screens with
 * their own back handling (onboarding's ContentLayoutLambda, the env-expired overlay) take back first.
 */
object BackNavigation {

    /** Registers the callback once per host, on the host's activity and its lifecycle. */
    @JvmStatic
    fun install(host: WebAppController) {
        if (host.backDelegate != null) return
        // The exit rule's "pressed once" flag: armed by a first back, cleared 2 s later.
        val exitArmed: MutableState<Any?> = mutableStateOf(false)
        host.backDelegate = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                BackPressHandler(host, exitArmed, 0).invoke()
            }
        }
        @Suppress("UNCHECKED_CAST")
        val webViewState = host.webViewState as MutableState<Any?>
        val activity = host.activity
        activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val route = host.navController?.currentBackStackEntry?.destination?.route
                if (route == null || route == "mainScreen") {
                    // A popup window with no history of its own closes back to the page under it.
                    if ((host.webViewContainer?.webViews?.size ?: 0) > 1 && host.getWebView()?.canGoBack() != true) {
                        host.switchToNextWebView()
                    } else if (webViewState.value == null) {
                        host.backDelegate?.handleOnBackPressed()
                    } else {
                        BackPressHandler(webViewState, host).invoke()
                    }
                } else {
                    NavigationController.handleBack(host.navigationController, host)
                }
            }
        })
    }
}
