/*
 * Carries out one native action chosen by an integer mode on an optional string payload sent from
 * the web page. Several modes pass the payload to bridge.orufyConnectHandler and do nothing when
 * it is null. Others open a URL, share to a social platform, move to the passcode screen, set the
 * theme color or load JavaScript into the web view. Only mode 6 answers the page, through
 * bridge.respond. Any mode outside 0 to 14 reaches the final branch, which reports the payload to
 * androidAdMobCBHook.
 */
package app.bridge

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import app.routing.ScreenNavigator
import app.ui2.SystemBarStyler
import app.webview3.ActionHandler
import com.evrodex.social_media.SocialMediaSharing
import com.evrodex.social_media.ShareType
import com.evrodex.social_media.SocialPlatform
import org.json.JSONException
import org.json.JSONObject

class NativeActionTask(val bridge: NativeBridge, val data: String?, val mode: Int) : Runnable {
    /**
     * This constructor only swaps the argument order; unlike CallbackTask, the order does not
     * change the mode.
     */
    constructor(data: String?, bridge: NativeBridge, mode: Int) : this(bridge, data, mode)

    override fun run() {
        when (mode) {
            0 -> {
                val handler = bridge.orufyConnectHandler
                if (handler != null) {
                    handler.widgetLogin(data)
                }
            }
            1 -> {
                ActionHandler.handle(
                    data,
                    bridge.activity,
                    bridge.appController
                )
            }
            2 -> {
                val url = data
                try {
                    // A null url gives an ACTION_VIEW intent with no data. Any failure, such as
                    // ActivityNotFoundException when no app can handle the intent, is printed and
                    // not thrown.
                    val intent = Intent(Intent.ACTION_VIEW, if (url != null) Uri.parse(url) else null)
                    bridge.activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                val jsonItem = data
                try {
                    Log.e("SocialMediaShare", "data - " + jsonItem)
                    if (!jsonItem.isNullOrEmpty()) {
                        // The payload must be a JSON object; a parse error is caught below and
                        // logged.
                        val body = JSONObject(jsonItem)

                        val platformStr = body.optString("platform")
                        // Platform and type are matched to enum constant names ignoring case, so
                        // lower-case input matches an upper-case constant. An unknown name gives
                        // null, and sharing is then skipped.
                        val platform = SocialPlatform.values().find {
                            it.name.equals(
                                platformStr,
                                true
                            )
                        }

                        val shareTypeStr = body.optString("type")
                        val shareType = ShareType.values().find {
                            it.name.equals(
                                shareTypeStr,
                                true
                            )
                        }

                        val shareUrl = body.optString("imageUrl")
                        // The text and extension keys become null when missing, while a missing
                        // imageUrl becomes an empty string.
                        val text = body.optString("text", null)
                        val extension = body.optString("extension", null)

                        if (platform != null && shareType != null) {
                            SocialMediaSharing.shareToSocial(bridge.appController.activity,platform, shareType, shareUrl, extension ,bridge.appController,text )
                        }
                    }
                } catch (e: Exception) {
                    Log.e("SocialMediaShare", "error - socialMediaShare - " + e.message)
                    e.printStackTrace()
                }
            }
            4 -> {
                val handler = bridge.orufyConnectHandler
                if (handler != null) {
                    handler.setExternalUserid(data)
                }
            }
            5 -> {
                val value = data
                val controller = bridge.appController

                // Switch to the passcode screen only while the main screen is showing
                val currentScreen = controller.navController?.currentBackStack?.value?.lastOrNull()?.destination?.route

                // Both checks read the last back stack entry's route. If the passcode screen is
                // already on top, or any screen other than mainScreen is, nothing happens.
                if (currentScreen != "passcodeScreen") {
                    val isMainScreen = controller.navController?.currentBackStack?.value?.lastOrNull()?.destination?.route == "mainScreen"

                    if (isMainScreen) {
                        try {
                            // parseBoolean is true only for "true" in any letter case; null or any
                            // other value gives false.
                            if (java.lang.Boolean.parseBoolean(value)) {
                                controller.navController?.let { ScreenNavigator.navigate(it, "passcodeScreen") }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            6 -> {
                // A reply is always sent. isSuccess is true only when the connect widget flag is
                // enabled and a handler exists.
                val params = JSONObject()
                params.put("type", "openConnectWidget")
                val controller = bridge.appController
                val widgetSettings = controller.getAppConfig().orufyConnectSettings
                val isEnabled = widgetSettings?.flag?.enabled == true
                if (isEnabled && controller.orufyConnectHandler != null) {
                    val jsonBody = data
                    if (jsonBody != null) {
                        // A malformed body is treated as an empty object, so no chat id is set,
                        // but the conversation still opens.
                        val dataJson = try { JSONObject(jsonBody) } catch (e: JSONException) { JSONObject() }

                        val conversationId: String? = if (dataJson.has("data")) {
                            // getString turns a non-string value into its text. An empty object
                            // value therefore arrives as "{}", which the next check skips.
                            dataJson.getString("data")
                        } else {
                            null
                        }
                        if (conversationId.isNullOrEmpty() || conversationId == "{}") {
                            // Do nothing
                        } else {
                            controller.orufyConnectHandler?.setChatId(conversationId)
                        }
                    }

                    controller.orufyConnectHandler?.showConversation(controller.activity)
                    params.put("isSuccess", true)
                } else {
                    params.put("isSuccess", false)
                }
                bridge.respond(params)
            }
            7 -> {
                // Any parse failure, including null data, gives an empty object, so no color is
                // found and nothing changes.
                val jsonObject = try { JSONObject(data) } catch (e: Exception) { JSONObject() }
                val color: String? = if (jsonObject.has("color")) {
                    jsonObject.getString("color")
                } else {
                    null
                }
                if (!color.isNullOrEmpty()) {
                    try {
                        // Check if have # on first index of the string
                        val realColor: String = if (!color.startsWith("#")) {
                            "#$color"
                        } else {
                            color
                        }
                        // The color gains a leading # when it lacks one, so ff0000 is stored as
                        // #ff0000. Below API 35 the system bars are restyled at once.
                        bridge.appController.themeColor.value = realColor
                        if (Build.VERSION.SDK_INT < 35) {
                            SystemBarStyler.applyColors(
                                bridge.appController,
                                null,
                                null
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            8 -> if (bridge.appController.adMobView != null) {
                data!!
            }
            9 -> {
                val handler = bridge.orufyConnectHandler
                if (handler != null) {
                    handler.setAppId(data)
                }
            }
            10 -> {
                val controller = bridge.appController
                // The payload is put into the script without quoting, so it must already be a
                // valid JavaScript expression, such as a JSON value.
                controller.webView!!.loadUrl("javascript:window.WebToNativeInterface.smsCodeResult(" + data + ");")
            }
            11 -> {
                val handler = bridge.orufyConnectHandler
                if (handler != null) {
                    handler.setUserDetails(data)
                }
            }
            12 -> {
                val handler = bridge.orufyConnectHandler
                if (handler != null) {
                    handler.setWidgetConfig(data)
                }
            }
            13 -> {
                val handler = bridge.orufyConnectHandler
                if (handler != null) {
                    handler.sendChatMessage(data)
                }
            }
            14 -> {
                val url = data
                try {
                    // A null url throws inside the try and is only printed.
                    bridge.appController.webView!!.loadUrl(url!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // data.toString() turns a null payload into the text null, which is sent as the
                // string "null".
                bridge.appController.webView!!.loadUrl("javascript:window.WebToNativeInterface.androidAdMobCBHook(" + jsStringLiteral(data.toString()) + ");")
            }
        }
    }

    private fun jsStringLiteral(value: String): String =
        JSONObject.quote(value).replace("%", "\\u0025")
}
