// Stand-in for compose-foundation's internal LazyListIntervalContent factory lambda of the inlined LazyColumn
// body (NumberRanges.lazyColumnLayout): gives the latest content.
package E

class i_2(private val content: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = content
}
