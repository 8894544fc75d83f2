// Stands for androidx.webkit.WebViewFeature (isFeatureSupported).
package app.webview3

import androidx.webkit.WebViewFeature

object FeatureSupport {
    @JvmStatic
    fun isFeatureSupported(feature: String): Boolean = WebViewFeature.isFeatureSupported(feature)
}
