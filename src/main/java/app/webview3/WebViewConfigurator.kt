/*
 * Applies a WebView's settings from dataObject.appConfig, and adjusts a typeface for the system
 * font-weight setting. configureWebView sets the JavaScript, storage, cache, zoom, user-agent and
 * cookie options. It installs an AppWebViewClient and an AppWebChromeClient that share one
 * LivePreviewHolder and records that holder on dataObject. When passkeys are requested, it turns
 * on WebAuthn through the AndroidX boundary interfaces, or marks it unavailable.
 * createWeightedTypeface is independent of the rest and returns null below API 31.
 */
package app.webview3

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.webkit.WebViewFeature
import androidx.core.math.MathUtils
import app.bridge.WebAppController
import app.webclient.AppWebChromeClient
import app.webclient.AppWebViewClient
import app.webclient.LivePreviewHolder
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil

internal abstract class WebViewConfigurator {

    companion object {

        fun configureWebView(view: WebView, dataObject: WebAppController, url: String) {

            // Only an explicit true changes the mode; null or false keep whatever overScrollMode
            // the view already has.
            if (dataObject.appConfig.disableOverScroll == true)
                view.overScrollMode = View.OVER_SCROLL_NEVER

            val webSettings = view.settings

            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.allowContentAccess = true

            webSettings.allowFileAccess = true

            // A null, zero or negative size leaves the WebView default.
            if ((dataObject.appConfig.minimumFontSize ?: 0) > 0) {
                webSettings.minimumFontSize = dataObject.appConfig.minimumFontSize ?: 0
            }

            webSettings.javaScriptCanOpenWindowsAutomatically = true


            //do not  use local cache if true
            if (dataObject.appConfig.disableCache == true) {
                // With caching disabled, each configuration also wipes the cache (including disk
                // files), the back/forward history and saved form data before switching to
                // no-cache loading.
                view.clearCache(true)
                view.clearHistory()
                view.clearFormData()
                webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            } else {
                webSettings.cacheMode = WebSettings.LOAD_DEFAULT
            }
            run {
                // A2.m_2.u is called only on API 26 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    A2.m_2.u(view)
                }
            }

            // Only an explicit true pins the text zoom at 100 percent; otherwise the current
            // textZoom is left as is.
            if (dataObject.appConfig.fixedTextZoom == true) {
                webSettings.textZoom = 100
            }
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            webSettings.pluginState = WebSettings.PluginState.ON
            webSettings.mediaPlaybackRequiresUserGesture = false
            webSettings.useWideViewPort = true

            // Overview mode is on unless overviewMode exists with enabled set to false; a missing
            // object and a null enabled both turn it on.
            if (dataObject.appConfig.overviewMode == null || dataObject.appConfig.overviewMode?.enabled != false) {
                webSettings.loadWithOverviewMode = true
            }

            // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
            if (dataObject.appConfig.zoomControls == true) {
                webSettings.builtInZoomControls = true
                webSettings.displayZoomControls = false

            }

            // One holder instance is passed to both clients and then assigned to
            // dataObject.livePreviewHolder, so all three refer to the same object.
            val livePreviewHolder  = LivePreviewHolder()
            view.setWebViewClient(
                AppWebViewClient(
                    dataObject,
                    livePreviewHolder
                )
            )

            view.setWebChromeClient(
                AppWebChromeClient(
                    dataObject,
                    livePreviewHolder
                )
            )
            dataObject.livePreviewHolder=livePreviewHolder


            // When both type and value are present, CUSTOM replaces the user agent and APPEND adds
            // a space followed by the value, each matched ignoring case; any other type leaves it
            // unchanged. If either is null, " w2n/Android" is appended instead, giving "<default>
            // w2n/Android".
            if (dataObject.appConfig.userAgent?.type != null && dataObject.appConfig.userAgent?.value != null) {
                if (dataObject.appConfig.userAgent?.type
                        ?.let { it.equals("CUSTOM", true) } == true) webSettings.userAgentString =
                    dataObject.appConfig.userAgent?.value
                else if (dataObject.appConfig.userAgent?.type?.let {
                        it.equals("APPEND", true)

                    } == true) {
                    val newUserAgentString =
                        webSettings.userAgentString + " " + dataObject.appConfig.userAgent?.value
                    webSettings.userAgentString = newUserAgentString
                }
            } else {
                val newUserAgentString = webSettings.userAgentString + " w2n/Android"
                webSettings.userAgentString = newUserAgentString
            }
            // Cookies default to accepted; acceptCookies overrides that only when it is non-null.
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)


            if (dataObject.appConfig.acceptCookies != null) {
                cookieManager.setAcceptCookie(dataObject.appConfig.acceptCookies == true)
            }

            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Third-party cookies are always accepted for this view, regardless of acceptCookies.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.setAcceptThirdPartyCookies(view, true)
            }

            webSettings.javaScriptCanOpenWindowsAutomatically = true

            // A null supportMultipleWindows counts as true.
            webSettings.setSupportMultipleWindows(dataObject.appConfig.supportMultipleWindows ?: true)
            Log.e(
                "RazorPayTestLog",
                "open link in same ${dataObject.appConfig.supportMultipleWindows}," + "\n" + " type=  ${dataObject.appConfig.userAgent?.type}," + " value =${dataObject.appConfig.userAgent?.value}"
            )

            view.setOnScrollChangeListener { _, _, _, _, _ ->
            }
            if (dataObject.appConfig.passkey?.enabled==true) {
                // Check WebAuthn support first
                if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_AUTHENTICATION)) {
                    val passkeySettings = view.settings
                    // When S3.j.b.b() is false, the method throws instead of falling back, and the
                    // exception propagates out of configureWebView.
                    if (!S3.j.b.b()) {
                        throw UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK")
                    }
                    val settingsAdapter: C2.M_2 = try {
                        C2.M_2(
                            9,
                            BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                                WebSettingsBoundaryInterface::class.java,
                                (S3.k.a.n_3 as WebkitToCompatConverterBoundaryInterface).convertSettings(passkeySettings)
                            ) as WebSettingsBoundaryInterface
                        )
                    } catch (e: ClassCastException) {
                        // A ClassCastException is tolerated only on API 30 when the settings
                        // object's class is android.webkit.WebSettingsWrapper. In that case the
                        // error is logged and the catch's value, S3.g_2(9, null), becomes
                        // settingsAdapter; every other case rethrows.
                        if (Build.VERSION.SDK_INT != 30
                            || "android.webkit.WebSettingsWrapper" != passkeySettings.javaClass.canonicalName
                        ) {
                            throw e
                        }
                        Log.e(
                            "WebSettingsCompat",
                            "Error converting WebSettings to Chrome implementation. All AndroidX method calls on this WebSettings instance will be no-op calls. See https://crbug.com/388824130 for more info.",
                            e
                        )
                        S3.g_2(9, null)
                    }
                    // settingsAdapter.A() runs for both the converted adapter and the fallback.
                    settingsAdapter.A()
                    Log.d("WebViewSetup", "Passkey/WebAuthn support enabled")
                } else {
                    // Only this branch writes webAuthnEnabled; a supported WebView leaves the flag
                    // unchanged.
                    Log.w("WebViewSetup", "Passkey/WebAuthn not supported by this WebView version")
                    dataObject.webAuthnEnabled = false;
                }
            }

        }

        /**
         * Creates a Typeface with a new weight based on the current configuration's font weight adjustment.
         *
         * @param configuration The current Configuration object.
         * @param baseTypeface The base Typeface to apply the weight to.
         * @return A new Typeface with the applied weight, or null if conditions are not met.
         */
        fun createWeightedTypeface(
            configuration: Configuration,
            baseTypeface: Typeface?
        ): Typeface? {
            // This check ensures the code inside only runs on API 31+ and handles null input.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && configuration.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED && configuration.fontWeightAdjustment != 0 && baseTypeface != null) {
                // For example, weight 400 with an adjustment of 300 gives 700, while 900 with 300
                // is clamped to 1000.
                val currentWeight = baseTypeface.weight
                // Coerce the adjusted weight into the 1-1000 range.
                val newWeight = MathUtils.clamp(currentWeight + configuration.fontWeightAdjustment, 1, 1000)
                // Create and return the new Typeface.
                return Typeface.create(baseTypeface, newWeight, baseTypeface.isItalic)
            }
            // If any condition is not met, return null.
            return null
        }

    }
}
