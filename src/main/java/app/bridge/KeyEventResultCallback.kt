package app.bridge

import android.webkit.ValueCallback
import org.json.JSONObject

/** After the probe: when the page defines handleKeyEvent, calls it with the key code and type. */
class KeyEventResultCallback(
    val dispatcher: KeyEventDispatcher,
    val eventType: String,
    val keyCode: Int,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        if ("true" == value && dispatcher.enabled) {
            dispatcher.dataObject.webView?.evaluateJavascript(
                "handleKeyEvent($keyCode, ${JSONObject.quote(eventType)});",
                null,
            )
        }
    }
}
