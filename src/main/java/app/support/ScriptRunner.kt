package app.support

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import app.bridge.JsBridge
import org.json.JSONObject

/**
 * The page's share request (AppInterfaceFunction.share, DispatchRunnable 13). The payload is a JSON
 * object {"title", "text", "url"} (any of them) or plain text; it is shared with a system chooser
 * (ACTION_SEND, text/plain) started from [channel], the activity the bridge runs in. With no WebView
 * or an empty payload nothing is shared.
 */
object ScriptRunner {
    @JvmStatic
    fun evaluate(payload: String?, channel: Activity, view: WebView?) {
        if (payload.isNullOrBlank() || view == null) return
        val json = try {
            JSONObject(payload)
        } catch (e: Exception) {
            null
        }
        val title = json?.optString("title", "")?.takeIf { it.isNotEmpty() }
        val text = if (json != null) json.optString("text", json.optString("message", "")) else payload
        val url = json?.optString("url", "")?.takeIf { it.isNotEmpty() }
        val body = listOfNotNull(text.takeIf { it.isNotEmpty() }, url).joinToString("\n")
        if (body.isEmpty()) return
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, body)
            if (title != null) putExtra(Intent.EXTRA_SUBJECT, title)
        }
        channel.startActivity(Intent.createChooser(send, title ?: "Share"))
    }
}

/** The activity a [JsBridge]'s share runs from. */
val JsBridge.channel: Activity
    get() = contextActivity

/** The WebView a [JsBridge] serves. */
val JsBridge.view: WebView?
    get() = dataObject.getWebView()
