// Stand-in for compose-foundation's LazyListState as the inlined LazyColumn body (NumberRanges.lazyColumnLayout,
// which nothing calls) reads it: internal fields o (reverse-layout flag holder), l/m (its modifiers), n.i
// (the remeasurement modifier), g (interaction source) and p (prefetch state).
package E

import androidx.compose.ui.Modifier

class w_2 {
    @JvmField val o: Any? = null
    @JvmField val l: Modifier = Modifier
    @JvmField val m: Modifier = Modifier
    @JvmField val n: Remeasurement = Remeasurement()
    @JvmField val g: Any? = null
    @JvmField val p: Any? = null

    class Remeasurement {
        @JvmField val i: Modifier = Modifier
    }
}
