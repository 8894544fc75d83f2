/*
 * Declares hooks for applying text zoom and a typeface, and injects configured custom CSS into the
 * loaded page. injectCustomCss encodes appConfig.customCss as UTF-8 Base64 and loads a javascript:
 * URL. That script decodes the CSS with atob into a new style element appended to the head.
 */
package app.webview3

import android.graphics.Typeface
import android.util.Base64
import android.webkit.WebView
import app.bridge.WebAppController

internal abstract class WebViewHelper {

    abstract fun applyTextZoom(zoomLevel: Int)
    abstract fun applyTypeface(typeface: Typeface?, isBold: Boolean)

    companion object {
        fun injectCustomCss(view: WebView, dataObject: WebAppController) {
            try {
                // A null or empty customCss injects nothing.
                if (!dataObject.appConfig.customCss.isNullOrEmpty()) {
                    var css =
                        dataObject.appConfig.customCss?.toByteArray(Charsets.UTF_8)
                    // Base64 encode the CSS content to handle special characters
                    val encoded = Base64.encodeToString(css, Base64.NO_WRAP)
                    // Each call appends a further style element, and styles injected earlier are
                    // not removed.
                    view.loadUrl(
                        "javascript:(function() {" +
                                "var parent = document.getElementsByTagName('head').item(0);" +
                                "var style = document.createElement('style');" +
                                "style.type = 'text/css';" +
                                // The browser decodes the Base64 string into the style content
                                "style.innerHTML = window.atob('" +
                                encoded +
                                "');" +
                                "parent.appendChild(style)" +
                                "})()"
                    )
                } else if (!dataObject.appConfig.customCss.isNullOrEmpty()) {
                    var css =
                        dataObject.appConfig?.customCss!!.toByteArray(Charsets.UTF_8)
                    // Base64 encode the CSS content to handle special characters
                    val encoded = Base64.encodeToString(css, Base64.NO_WRAP)
                    view.loadUrl(
                        "javascript:(function() {" +
                                "var parent = document.getElementsByTagName('head').item(0);" +
                                "var style = document.createElement('style');" +
                                "style.type = 'text/css';" +
                                // The browser decodes the Base64 string into the style content
                                "style.innerHTML = window.atob('" +
                                encoded +
                                "');" +
                                "parent.appendChild(style)" +
                                "})()"
                    )
                }
            } catch (e: java.lang.Exception) {
                // Any exception during encoding or loading is printed and swallowed, so the caller
                // is not told that injection failed.
                e.printStackTrace()
            }
        }
    }

}
