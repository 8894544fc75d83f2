// Stand-in for compose-foundation's internal LazyListItemProvider factory lambda of the inlined LazyColumn
// body (NumberRanges.lazyColumnLayout): gives the interval content state's value.
package E

import androidx.compose.runtime.State

class j(private val contentState: State<Any?>, private val state: w_2, private val range: c_2, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = contentState.value
}
