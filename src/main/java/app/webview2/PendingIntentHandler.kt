package app.webview2

import android.content.Intent
import app.bridge.WebAppController

/**
 * An intent (from a notification or a link) kept until the user taps to open it: resolve gives the
 * URL it carries (its data, or the "url" / "link" extra), handle loads that URL in the WebView.
 */
class PendingIntentHandler(private val host: WebAppController) {
    var pendingIntent: Intent? = null

    fun resolve(intent: Intent): String? =
        intent.dataString ?: intent.getStringExtra("url") ?: intent.getStringExtra("link")

    fun handle(url: String?) {
        if (url.isNullOrBlank()) return
        host.getWebView()?.loadUrl(url)
    }
}
