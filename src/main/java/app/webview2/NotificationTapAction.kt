/*
 * Handles a tap on a notification entry and chooses what to do by kind. Kinds 0 and 2 open the
 * notification screen with a FallbackCallback tagged 0 or 1. Kind 1 and every other kind record
 * the entry's url in a NotificationStore, then follow its deep link or fall back.
 */
package app.webview2

import app.bridge.WebAppController
import app.webview3.NotificationScreen
import app.webview3.UrlLauncher
import androidx.compose.ui.geometry.Offset

class NotificationTapAction(
    val host: WebAppController,
    val request: NotificationEntry,
    val onFallback: () -> Any?,
    val kind: Int
) : (Offset) -> Unit {

    /**
     * The tap position is not used.
     */
    override fun invoke(offset: Offset) {
        when (this.kind) {
            0 -> {
                val fallbackCallback = FallbackCallback(0, onFallback)
                NotificationScreen.open(host, request, fallbackCallback)
            }
            1 -> {
                val store = NotificationStore(host.context)
                // A null url throws here, before anything is recorded.
                val url: String = request.url!!
                store.record(url)
                val str = request.deepLink
                // A missing or empty deep link runs onFallback instead of navigating; otherwise
                // the link is opened and one back-stack entry is popped if a nav controller
                // exists.
                if (str == null || str == "") {
                    onFallback()
                } else {
                    UrlLauncher.open(host, str.toString())
                    host.navController?.popBackStack()
                }
            }
            2 -> {
                val fallbackCallback = FallbackCallback(1, onFallback)
                NotificationScreen.open(host, request, fallbackCallback)
            }
            else -> {
                val store = NotificationStore(host.context)

                val url: String = request.url!!

                store.record(url)

                val str = request.deepLink

                if (str == null || str == "") {
                    this.onFallback.invoke()
                } else {

                    UrlLauncher.open(host, str.toString())

                    host.navController?.popBackStack()
                }
            }
        }
    }
}
