/*
 * Runs the stored script only when a prior JavaScript check returned exactly true, and only if the
 * WebView still exists.
 */
package app.bridge

import android.webkit.ValueCallback
import com.evrodex.MainActivity

class ScriptResultCallback(
    val activity: MainActivity,
    val script: String,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        // evaluateJavascript reports results as JSON, so a JS boolean true arrives as "true",
        // while the string "true" would arrive quoted and not match.
        if ("true" == value) {
            val webView = activity.dataObject.webView
            if (webView != null) {
                webView.evaluateJavascript(script, null)
            }
        }
    }
}
