package app.ui2

import android.webkit.ValueCallback
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.bridge.WebAppController

/**
 * Receives the bottom edge (CSS px) of the page's focused element (ActiveElementScrollJob). When
 * the keyboard ([heightState], dp) would cover it, [offsetState] gets the distance to scroll the
 * web view up by; otherwise 0.
 */
class ActiveElementCallback(
    private val host: WebAppController,
    private val heightState: MutableState<*>,
    private val offsetState: MutableIntState,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        val bottom = value?.trim('"')?.toFloatOrNull() ?: return
        if (bottom < 0f) {
            offsetState.intValue = 0
            return
        }
        val webView = host.getWebView() ?: return
        val density = webView.resources.displayMetrics.density
        val keyboardDp = (heightState.value as? Number)?.toInt() ?: 0
        val visibleDp = webView.height / density - keyboardDp
        val overlap = bottom - visibleDp
        offsetState.intValue = if (overlap > 0f) overlap.toInt() + 16 else 0
    }
}
