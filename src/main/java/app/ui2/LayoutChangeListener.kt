package app.ui2

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.bridge.WebAppController

/**
 * Reports the height of a cached header (kind 1, the FrameLayout) or footer (kind 0, the
 * RelativeLayout) container, in dp, into [heightState] whenever its layout changes height.
 */
class LayoutChangeListener(
    private val context: Context,
    private val host: WebAppController,
    private val heightState: State<Any?>,
    private val kind: Int,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        val height = bottom - top
        if (height == oldBottom - oldTop) return
        val density = context.resources.displayMetrics.density
        val heightDp = (height / density).toInt()
        @Suppress("UNCHECKED_CAST")
        (heightState as? MutableState<Any?>)?.value = heightDp
    }
}
