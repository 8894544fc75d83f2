// Stand-in for compose-foundation's LazyLayout top-level functions as the inlined LazyColumn body
// (NumberRanges.lazyColumnLayout, which nothing calls) uses them: m = lazyLayoutBeyondBoundsModifier,
// n = lazyLayoutSemantics, a = LazyLayout. They add nothing and draw nothing.
package G

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object o_2 {
    @JvmStatic
    fun m(beyondBoundsState: Any?, reverseLayout: Any?, orientation: Any?): Modifier = Modifier

    @JvmStatic
    fun n(modifier: Modifier, itemProvider: Any?, semanticState: V_2, orientation: Any?, userScrollEnabled: Boolean): Modifier = modifier

    @JvmStatic
    fun a(itemProvider: Any?, modifier: Modifier, prefetchState: Any?, measurePolicy: G_2, composer: Composer, changed: Int) {
    }
}
