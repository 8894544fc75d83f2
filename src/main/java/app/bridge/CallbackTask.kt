/*
 * Shows a native alert dialog built from JSON parameters, or calls the page's androidCBHook
 * function in the web view with a callback id. The constructor's argument order sets the mode that
 * picks between the two. Both paths touch views, so run is meant to be posted to the main thread.
 */
package app.bridge

import android.app.AlertDialog
import app.navigation.DialogClickListener
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.json.JSONObject

class CallbackTask private constructor(
    val mode: Int,
    val params: JSONObject,
    val bridge: NativeBridge,
    val callbackId: String
) : Runnable {
    /**
     * With bridge before callbackId, the task gets mode 0, the dialog.
     */
    constructor(params: JSONObject, bridge: NativeBridge, callbackId: String) : this(0, params, bridge, callbackId)

    /**
     * With callbackId before bridge, the task gets mode 1, the web view callback.
     */
    constructor(params: JSONObject, callbackId: String, bridge: NativeBridge) : this(1, params, bridge, callbackId)

    override fun run() {
        when (mode) {
            0 -> {
                params.also {
                    // A missing title or message defaults to empty and is then left off the
                    // dialog. The button labels fall back to Settings and Cancel.
                    val title = it.optString("title", "")
                    val message = it.optString("message", "")
                    val positiveLabel = it.optString("positiveText", "Settings")
                    val negativeLabel = it.optString("negativeText", "Cancel")

                    val builder = AlertDialog.Builder(bridge.activity)
                    if (title.isNotEmpty()) builder.setTitle(title)
                    if (message.isNotEmpty()) builder.setMessage(message)
                    // The negative button has no listener, so tapping it only dismisses the
                    // dialog.
                    builder.setPositiveButton(positiveLabel, DialogClickListener(1, callbackId, bridge))
                        .setNegativeButton(negativeLabel, null)
                        .show()
                }
            }
            else -> {
                if (params.has("contacts")) {
                    // Contact results are passed URL-encoded
                    try {
                        // The id is quoted and then URL-encoded, so abc becomes "abc" and then
                        // %22abc%22.
                        val encodedToken = URLEncoder.encode(JSONObject.quote(callbackId), "UTF-8")
                        bridge.appController.webView!!.loadUrl("javascript:window.WebToNativeInterface.androidCBHook($encodedToken);")
                    } catch (e: UnsupportedEncodingException) {
                        throw RuntimeException(e)
                    }
                } else {
                    bridge.appController.webView!!.loadUrl("javascript:window.WebToNativeInterface.androidCBHook(${jsStringLiteral(callbackId)});")
                }
            }
        }
    }

    private fun jsStringLiteral(value: String): String =
        JSONObject.quote(value).replace("%", "\\u0025")
}
