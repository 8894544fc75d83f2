// Stand-in for the restart lambda of the decompiled LazyColumn body (NumberRanges.lazyColumnLayout): re-runs
// it with the same arguments.
package E

import androidx.compose.runtime.Composer

class l_2(
    private val modifier: j0.l_2,
    private val state: w_2,
    private val contentPadding: C.a0_2,
    private val overscrollEffect: y.M_2,
    private val userScrollEnabled: Boolean,
    private val flingBehavior: x.t_2,
    private val horizontalAlignment: j0.b_2,
    private val verticalArrangement: C.f_2,
    private val content: b8.c_2<*, *>,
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
