package app.navigation

import android.os.Handler
import android.os.Looper

/**
 * Polls the WebView's load progress. Once it reaches 70, the pending task is cleared and
 * the no-internet screen, if it is the current destination, is left.
 */
class WebLoadPoller(
    val owner: WebLoadState,
    val variant: Int,
) : Runnable {
    private val RETRY_DELAY_MS = 100L
    override fun run() {
        when (variant) {
            // Clears the scheduled flag.
            0 -> {
                owner.scheduled = false
            }

            // While the page is still short of 70, check again after a short delay.
            else -> {
                // Throws if webView is null. There is no retry limit: a new poller is posted every
                // 100 ms until progress reaches 70.
                if (owner.pageProgress() < 70) {
                    owner.retrying = false
                    Handler(Looper.getMainLooper()).postDelayed(WebLoadPoller(owner, 1), RETRY_DELAY_MS)
                    return
                }
                owner.pendingTask = null

                val host = owner.host
                val navController = host.navController
                // The route stays null when navController or its current destination is null, so
                // nothing is left then.
                var route: String? = null
                if (navController != null) {
                    val entry = navController.currentBackStackEntry
                    if (entry != null) {
                        route = entry.destination.route
                    }
                }

                if (route == "noInternetScreen") {
                    host.navController?.popBackStack()
                }
                // loading is cleared only after the threshold is reached, never while polling.
                owner.loading = false
            }
        }
    }
}
