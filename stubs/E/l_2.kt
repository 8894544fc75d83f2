// Stand-in for the restart lambda of the inlined LazyColumn body (NumberRanges.lazyColumnLayout): re-runs
// it with the same arguments.
package E

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.OverscrollEffect

class l_2(
    private val modifier: Modifier,
    private val state: w_2,
    private val contentPadding: PaddingValues,
    private val overscrollEffect: OverscrollEffect,
    private val userScrollEnabled: Boolean,
    private val flingBehavior: FlingBehavior,
    private val horizontalAlignment: Alignment.Horizontal,
    private val verticalArrangement: Arrangement.Vertical,
    private val content: Function1<*, *>,
    private val changed: Int,
    private val changed1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        app.webview3.NumberRanges.lazyColumnLayout(
            modifier, state, contentPadding, overscrollEffect, userScrollEnabled, flingBehavior,
            horizontalAlignment, verticalArrangement, content, composer, changed or 1, changed1,
        )
    }
}
