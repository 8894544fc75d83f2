package app.webview3

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.bridge.WebAppController

/**
 * Opens a notification's deep link: a web address in the app's WebView, a w2n:// or tel:/mailto:/sms:
 * link through the app's URL handling, anything else in the app that handles it.
 */
object UrlLauncher {
    @JvmStatic
    fun open(host: WebAppController, url: String) {
        when {
            url.startsWith("http://") || url.startsWith("https://") -> host.syncNativeInterface(url)
            url.startsWith("w2n") || url.startsWith("tel:") || url.startsWith("mailto:") || url.startsWith("sms:") ->
                WebViewUtils.handleUrl(host, url)
            else -> try {
                host.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                Log.e("UrlLauncher", "No app for $url")
            }
        }
    }
}
