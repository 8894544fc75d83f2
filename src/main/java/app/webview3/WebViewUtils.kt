/*
 * Static helpers for a WebView-based app: sizing bitmaps in memory, detecting hardware bitmap
 * configs, routing URLs the WebView tries to load, and handling back navigation. handleUrl matches
 * a URL by prefix or substring, acts on it through the shared WebAppController (intents,
 * JavaScript evaluation, screen navigation, permissions), and returns false when it consumed the
 * URL and true otherwise. Its go_back route calls handleBack, which decides between
 * NavigationController.navigateBack and stepping back through WebView history. When no
 * NavController exists yet, the screen name and path are stored on the controller instead of
 * navigated to.
 */
package app.webview3

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Log
import android.webkit.WebView
import android.widget.Toast
import app.bridge.NavigationController
import app.bridge.WebAppController
import androidx.navigation.NavController
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object WebViewUtils {
    @JvmStatic
    fun getBitmapByteCount(image: Bitmap): Int {
        // check throws IllegalStateException for a recycled bitmap; the message carries its size
        // and config.
        check(!image.isRecycled) { "Cannot obtain size for recycled bitmap: " + image + " [" + image.width + " x " + image.height + "] + " + image.config }
        try {
            // If reading allocationByteCount throws an Exception, the size is estimated as width
            // times height times bytes per pixel.
            return image.allocationByteCount
        } catch (e: Exception) {
            // ALPHA_8 is 1 byte per pixel, RGB_565 and ARGB_4444 are 2, RGBA_F16 is 8, and
            // anything else, including a null config, is 4.
            val pixelSize: Int = when (image.config) {
                Bitmap.Config.ALPHA_8 -> 1
                Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                else -> {
                    // RGBA_F16 exists only from API 26, so the version check comes before it is
                    // compared.
                    if (Build.VERSION.SDK_INT >= 26 && image.config === Bitmap.Config.RGBA_F16) {
                        8
                    } else {
                        4
                    }
                }
            }
            // For example, a 100 x 50 RGB_565 bitmap gives 100 * 50 * 2 = 10000 bytes.
            return image.width * image.height * pixelSize
        }
    }

    @JvmStatic
    fun isHardwareConfig(config: Bitmap.Config?): Boolean {
        // HARDWARE exists only from API 26, so older versions and a null config give false.
        return Build.VERSION.SDK_INT >= 26 && config === Bitmap.Config.HARDWARE
    }

    @JvmStatic
    fun handleUrl(webAppController: WebAppController, url: String?): Boolean {
        // A null or empty URL, or one without the four prefixes below, returns true untouched.
        var status = true
        if (!url.isNullOrEmpty()) {
            if (url.startsWith("w2n") || url.startsWith("tel:") || url.startsWith(
                    "mailto:"
                ) || url.startsWith(
                    "sms:"
                )
            ) {
                // Every routed URL is logged at error level under this tag.
                Log.e("LIVE_PREVIEW_LOG_W2N", url)

                //tel, mailto and sms handling
                if (url.startsWith("tel:") || url.startsWith(
                        "mailto:"
                    ) || url.startsWith(
                        "sms:"
                    )
                ) {
                    if (!url.startsWith("http") && !url.startsWith(
                            "w2n://"
                        )
                    ) {
                        // Each intent is started from the controller's contextActivity.
                        // ACTION_DIAL opens the dialer with the number filled in, without placing
                        // a call.
                        val context: Context = webAppController.contextActivity
                        if (url.startsWith("tel:")) {
                            try {
                                val dialIntent = Intent(Intent.ACTION_DIAL)
                                dialIntent.data = Uri.parse(url)
                                context.startActivity(dialIntent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (url.startsWith("sms:")) {
                            try {
                                val sendIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                // The SMS view intent is wrapped in a chooser titled "Share".
                                context.startActivity(Intent.createChooser(sendIntent, "Share"))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (url.startsWith("mailto:")) {
                            try {
                                // Any exception here, such as no app handling ACTION_SENDTO, shows
                                // a long toast instead.
                                context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
                            } catch (exception: Exception) {
                                Toast.makeText(
                                    context,
                                    "No apps available to handle mails",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                    // tel, sms and mailto URLs are consumed even when starting the intent failed.
                    status = false
                }
                //open-sidebar
                else if (url.startsWith("w2n://open-sidebar")) {
                    // open-sidebar is consumed with no action here.
                    status = false
                }
                else if (url.startsWith("w2n://orufy-connect")) {
                    // A missing config, settings object or flag counts as disabled. The URL is
                    // consumed either way.
                    val isOrufyConnectEnabled =
                        webAppController.getAppConfig()?.orufyConnectSettings?.orufyConnectFlag?.value == true
                    if (isOrufyConnectEnabled) {
                        webAppController.orufyConnectHandlerUtil?.showConversation(webAppController.activity)
                    }
                    status = false
                }
                //http handling
                else if (url.startsWith("https") || url.startsWith(
                        "http"
                    )
                ) {
                    status = true
                } else if (url.contains("w2n://live-preview-app")) {
                    webAppController.livePreviewUtil?.handlePreviewAndRequestId(url)
                    status = true
                } else if (url.contains("w2n://jsFunction:")) {
                    // Everything after the marker is run as script in the WebView. An empty
                    // remainder is skipped, and the null callback discards the result.
                    val function: String = url.substringAfter("w2n://jsFunction:")
                    if (function != "") {
                        (webAppController.getWebView())?.evaluateJavascript(function, null)
                    }
                    status = false
                } else if (url.contains("w2n://notification-screen")) {
                    // The whole URL, scheme included, is encoded into one route segment, so its
                    // colons and slashes don't split the route.
                    val encodedUrl =
                        URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
                    val navController: NavController? = webAppController.navController
                    // Without a NavController, the route is stored in screenName and screenPath.
                    // Otherwise it is navigated to as "notificationScreen/<encoded>".
                    if (navController == null) {
                        webAppController.screenName  = "notificationScreen"
                        webAppController.screenPath  = "/" + encodedUrl
                    }
                    webAppController.navController?.let { it.navigate("notificationScreen/" + encodedUrl) }
                    status = false

                } else if (url.contains("w2n://download-screen")) {
                    // The download screen follows the same pattern, but only when downloadFlag is
                    // true. Otherwise the URL is still consumed.
                    val isDownloadsEnable =
                        webAppController.getAppConfig()?.downloadSettings?.downloadFlag?.value  == true
                    if (isDownloadsEnable) {
                        val encodedUrl =
                            URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
                        val navController: NavController? = webAppController.navController
                        if (navController == null) {
                            webAppController.screenName  = "downloadScreen"
                            webAppController.screenPath  = "/" + encodedUrl
                        }
                        webAppController.navController?.let {
                            it.navigate(
                                "downloadScreen/" + encodedUrl
                            )
                        }
                    }
                    status = false
                } else if (url.contains("w2n://go_back")) {
                    // Any go_back URL runs handleBack and is consumed.
                    if (url.contains("topBar")) {
                        handleBack(webAppController)
                    } else {
                        handleBack(webAppController)
                    }
                    status = false
                } else if (url.contains("w2n://permission")) {
                    // Permission URLs are passed whole to permissionFlow with false as the second
                    // argument.
                    webAppController.permissionFlow.handlePermission(url, false)
                    status = false
                }
            }
        }
        return status
    }

    @JvmStatic
    fun handleBack(webAppController: WebAppController){
        val webView: WebView? = webAppController.getWebView()
        val navCntrl = webAppController.navigationController

        // Requires a non-null app config. When the WebView is already on homeUrl, nothing happens.
        if( webView?.url  != webAppController.getAppConfig()!!.homeUrl){
            if(webAppController.getWebView()!!.canGoBack()) {
                // With WebView history and backNavigationFlag true, back goes through
                // NavigationController. Otherwise the navigation controller is reset and the
                // WebView steps back.
                if (webAppController.getAppConfig()!!
                        .backNavigationFlag?.value  == true
                ) {
                    if (navCntrl != null) {
                        NavigationController.navigateBack(
                            navCntrl,
                            webAppController
                        )
                    }
                } else {
                    navCntrl?.reset()
                    if (webAppController.getWebView()!!.canGoBack() ) {
                        webAppController.getWebView()?.goBack()
                    }
                }
            } else {
                // With no WebView history, navigateBack runs only if a navigation controller
                // exists.
                if (navCntrl != null) {
                    NavigationController.navigateBack(
                        navCntrl,
                        webAppController
                    )
                }
            }
        }
    }
}
