package app.ui2

import android.webkit.ValueCallback
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.bridge.WebAppController

/**
 * Receives the bottom edge (CSS px) of the page's focused element (ActiveElementScrollJob). When
 * the keyboard ([heightState], dp) would cover it, the web view scrolls it above the keyboard and
 * [offsetState] gets that distance (dp); otherwise 0.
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
        // Where the field ends on the screen, against the top of the keyboard.
        val location = IntArray(2)
        webView.getLocationOnScreen(location)
        val visibleDp = webView.rootView.height / density - keyboardDp
        val overlap = location[1] / density + bottom - visibleDp
        offsetState.intValue = if (overlap > 0f) overlap.toInt() + 16 else 0
        if (offsetState.intValue > 0) webView.scrollBy(0, (offsetState.intValue * density).toInt())
    }
}
