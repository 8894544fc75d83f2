/*
 * Receives calls from page JavaScript, which arrive on a background thread, and hands each one on:
 * share and onCookieUpdated post a task to the activity's UI thread, and createWebPagePrint posts
 * a print task to the WebView's queue. The controller supplies the WebView, the config and both
 * activities, which are read once at construction.
 */
package app.bridge

import android.webkit.JavascriptInterface
import com.evrodex.MainActivity
import cookies.CookieUpdate
import app.dispatch.DispatchRunnable
import kotlinx.serialization.json.Json
import printing.PrintHelper
import tasks.UiTask

class JsBridge(val dataObject: WebAppController) {
    var printHelper: PrintHelper? = null
    val hostActivity: MainActivity = dataObject.uiActivity
    val contextActivity: MainActivity = dataObject.activity

    @JavascriptInterface
    fun share(data: String?) {
        contextActivity.runOnUiThread(DispatchRunnable(13, data, this))
    }

    @JavascriptInterface
    fun createWebPagePrint() {
        val view = dataObject.getWebView()!!
        view.post(PrintRunnable(this, 0))
    }

    @JavascriptInterface
    fun onCookieUpdated(json: String?) {
        if (json == null) return
        val ctrl = dataObject
        if (ctrl.getAppConfig()!!.cookieConfig?.domain != null) {
            val update = Json.decodeFromString(CookieUpdate.serializer(), json)
            // Only a numeric duration is passed on; the value "DEFAULT" or a missing cookie domain
            // leaves the parsed update unused.
            if (ctrl.getAppConfig()!!.cookieConfig?.duration != "DEFAULT") {
                val duration = ctrl.getAppConfig()!!.cookieConfig?.duration?.toInt()
                if (duration != null) {
                    contextActivity.runOnUiThread(UiTask(1, update, duration, ctrl.getAppConfig()!!.cookieConfig?.domain))
                }
            }
        }
    }
}
