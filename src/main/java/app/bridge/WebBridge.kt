package app.bridge

import android.webkit.JavascriptInterface
import app.dispatch.DispatchRunnable
import app.dispatch2.SwitchFunction
import app.scanner.UrlScanCallback
import app.webview.WebActions
import com.evrodex.MainActivity
import com.evrodex.OrufyConnectHandlerUtil
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import printing.PrintHelper
import scanner.ScanManager

/** Another name of WebBridge. */
typealias NativeBridge = WebBridge

/**
 * The "WebToNativeInterface" object of the page. The page calls
 * `WebToNativeInterface.postMessage(JSON.stringify({action: "...", ...}))`; each action is handed,
 * on the main thread, to the Runnable that does it. Answers reach the page through [respond]:
 * `window.WebToNativeInterface.androidCBHook("<the answer's JSON>")` (CallbackTask mode 1).
 */
class WebBridge(val controller: WebAppController) {
    val appController: WebAppController
        get() = controller
    val dataObject: WebAppController
        get() = controller
    val webViewHolder: WebAppController
        get() = controller
    val activity: MainActivity
        get() = controller.activity
    val hostActivity: MainActivity
        get() = controller.uiActivity
    val contextActivity: MainActivity
        get() = controller.contextActivity
    var printHelper: PrintHelper? = null
    val orufyConnectHandler: OrufyConnectHandlerUtil?
        get() = controller.orufyConnectHandler

    /**
     * The page's message: a JSON object whose "action" names what to do. Malformed JSON is
     * answered with {"type":"RESPONSE_EXCEPTION"}.
     */
    @JavascriptInterface
    fun postMessage(message: String?) {
        val json = try {
            JSONObject(message ?: "")
        } catch (e: JSONException) {
            respond(JSONObject().put("type", "RESPONSE_EXCEPTION").put("error", e.message ?: "Invalid JSON"))
            return
        }
        // Handled and echoed to the page's console (SwitchFunction 4), on the main thread.
        activity.runOnUiThread { SwitchFunction(4, this).invoke(json) }
    }

    /** Hands one action to its Runnable. Runs on the main thread. */
    fun handleMessage(message: JSONObject) {
        val action = message.optString("action", message.optString("type", ""))
        val text = message.toString()
        val data: String? = if (message.has("data")) message.opt("data")?.toString() else null
        val task: Runnable? = when (action) {
            // Orufy Connect chat widget (the chat SDK is a stand-in).
            "widgetLogin" -> NativeActionTask(this, data, 0)
            "setExternalUserid" -> NativeActionTask(this, data, 4)
            "openConnectWidget" -> NativeActionTask(this, text, 6)
            "setAppId" -> NativeActionTask(this, data, 9)
            "setUserDetails" -> NativeActionTask(this, data, 11)
            "setWidgetConfig" -> NativeActionTask(this, data, 12)
            "sendChatMessage" -> NativeActionTask(this, data, 13)
            // Generic native action (ActionHandler).
            "nativeAction" -> NativeActionTask(this, data ?: text, 1)
            // Open a URL in another app or the browser.
            "openUrlInBrowser" -> NativeActionTask(this, message.optString("url", data ?: ""), 2)
            // {platform, type, imageUrl, text, extension}
            "socialMediaShare" -> NativeActionTask(this, text, 3)
            // Show the passcode screen (only from the main screen).
            "showPasscode" -> NativeActionTask(this, data ?: "true", 5)
            // {color}
            "setThemeColor" -> NativeActionTask(this, text, 7)
            // A URL or "javascript:..." loaded in the WebView.
            "loadUrl" -> NativeActionTask(this, message.optString("url", data ?: ""), 14)
            // {color, foreground: "light"|"dark", show}
            "statusBar" -> {
                val color = Ref.ObjectRef<String>()
                color.element = message.optString("color", "")
                StatusBarTask(color, this, message.optString("foreground", ""), message.optBoolean("show", true))
            }
            // {title, message, positiveText, negativeText, callbackId}: a dialog leading to the
            // app's settings; the callback id is answered through androidCBHook.
            "showSettingsDialog" -> CallbackTask(message, this, message.optString("callbackId", ""))
            // {callbackId}: answers androidCBHook(callbackId) at once.
            "callback" -> CallbackTask(message, message.optString("callbackId", ""), this)
            // {channelUrl}
            "openSendBirdChannel" -> DispatchRunnable(5, controller, message.optString("channelUrl", data ?: ""))
            // {components: ["header", "bottom_navigation", ...]}
            "hideComponents" -> DispatchRunnable(16, this, message.optJSONArray("components") ?: JSONArray())
            // {components: [...]}: answers {type:"getComponentStatus", ...}
            "getComponentStatus" -> {
                val array = message.optJSONArray("components") ?: JSONArray()
                DispatchRunnable(17, this, List(array.length()) { array.optString(it) })
            }
            // Scans a barcode (the scanner is a stand-in) and answers {type:"scanBarcode", data};
            // with {openUrl: true} the scanned URL is opened instead (UrlScanCallback).
            "scanBarcode" -> Runnable {
                val scan = controller.scanManager ?: ScanManager().also { controller.scanManager = it }
                val openUrl = message.optBoolean("openUrl", false)
                scan.scan { value ->
                    if (value != null) {
                        if (openUrl) UrlScanCallback(controller).onScanned(value) else WebActions(controller, 5).invoke(value)
                    }
                }
            }
            // Prints the page (the same as AppInterfaceFunction.createWebPagePrint).
            "print" -> Runnable { controller.jsBridge?.createWebPagePrint() }
            else -> null
        }
        if (task != null) {
            activity.runOnUiThread(task)
        } else {
            respond(JSONObject().put("type", action).put("error", "Unknown action"))
        }
    }

    /** Answers the page: androidCBHook with the answer's JSON text. */
    fun respond(response: JSONObject) {
        activity.runOnUiThread(CallbackTask(response, response.toString(), this))
    }

    /** A scanned barcode for the page (WebActions 5). */
    fun sendBarcodeValue(value: String) {
        respond(JSONObject().put("type", "scanBarcode").put("data", value))
    }
}
