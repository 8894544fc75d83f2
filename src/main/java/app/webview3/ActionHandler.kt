/*
 * Turns one action request from the page into a single Android call. The input is parsed into a
 * JSON object, an action name is picked from it, and one branch shows a toast, writes the
 * clipboard, opens a share chooser or the app's settings page, vibrates, or drives the
 * controller's WebView. The object keeps no state, so each call stands alone. The WebView actions
 * do nothing when the controller or its WebView is null.
 */
package app.webview3

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import app.bridge.WebAppController
import org.json.JSONObject

/**
 * The page's generic native actions (WebToNativeInterface action "nativeAction", NativeActionTask
 * mode 1). [data] is a JSON object {"action": "...", ...} or a bare action name:
 * - "showToast" {message}
 * - "copyToClipboard" {text}
 * - "shareText" {text}
 * - "vibrate" {duration: ms, default 100}
 * - "openAppSettings"
 * - "reload", "goBack" (the WebView)
 * Unknown actions are logged and ignored.
 */
object ActionHandler {
    private const val TAG = "ActionHandler"

    @JvmStatic
    fun handle(data: String?, activity: Activity, controller: WebAppController?) {
        // Null, empty or whitespace-only input ends the call before any parsing.
        if (data.isNullOrBlank()) return
        val json = try {
            JSONObject(data)
        } catch (e: Exception) {
            // Input that is not a JSON object, such as the plain string " reload", becomes
            // {"action": "reload"} after trimming. Bare names then reach the same branches as JSON
            // requests.
            JSONObject().put("action", data.trim())
        }
        // The "action" key wins, and "type" is read only when "action" is absent. With neither key
        // the name is empty and falls to the warning branch.
        when (val action = json.optString("action", json.optString("type", ""))) {
            "showToast" -> Toast.makeText(activity, json.optString("message", ""), Toast.LENGTH_SHORT).show()
            "copyToClipboard" -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("text", json.optString("text", "")))
            }
            "shareText" -> {
                val send = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, json.optString("text", ""))
                activity.startActivity(Intent.createChooser(send, "Share"))
            }
            "vibrate" -> {
                // VIBRATOR_SERVICE is deprecated on newer API levels, hence the suppression. A
                // null service skips the vibration, and a missing duration gives 100 ms.
                @Suppress("DEPRECATION")
                val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                vibrator?.vibrate(
                    VibrationEffect.createOneShot(json.optLong("duration", 100L), VibrationEffect.DEFAULT_AMPLITUDE)
                )
            }
            "openAppSettings" -> activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
            "reload" -> controller?.getWebView()?.reload()
            "goBack" -> controller?.getWebView()?.let { if (it.canGoBack()) it.goBack() }
            else -> Log.w(TAG, "Unknown native action: $action")
        }
    }
}
