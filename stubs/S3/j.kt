// Stands for androidx.webkit.internal.WebViewFeatureInternal (short name S3.j); only the WEB_AUTHENTICATION feature is used.
package S3

import androidx.webkit.internal.WebViewFeatureInternal

object j {
    /** WebViewFeatureInternal.WEB_AUTHENTICATION; b() is its isSupportedByWebView(). */
    @JvmField
    val b: WebAuthenticationFeature = WebAuthenticationFeature

    object WebAuthenticationFeature {
        fun b(): Boolean = WebViewFeatureInternal.WEB_AUTHENTICATION.isSupportedByWebView()
    }
}
