package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import webapp.WebAppState

/**
 * A DisposableEffect body over the app state, picked by kind. Kind 14 belongs to the "Environment
 * Access Expired" screen (app.ui.compose.ComposeLambda case 18): while it shows, the web page stops
 * loading and the WebView is hidden, so nothing of the expired environment is used behind it; the
 * WebView is shown again only when the screen leaves the composition.
 */
class StateEffect(private val state: WebAppState, private val kind: Int) :
    (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val webView = state.getWebView()
        if (kind == 14) {
            webView?.stopLoading()
            webView?.visibility = android.view.View.GONE
        }
        return object : DisposableEffectResult {
            override fun dispose() {
                if (kind == 14) webView?.visibility = android.view.View.VISIBLE
            }
        }
    }
}
