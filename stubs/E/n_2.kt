// Stand-in for compose-foundation's internal LazyList measure policy (rememberLazyListMeasurePolicy's lambda)
// of the inlined LazyColumn body (NumberRanges.lazyColumnLayout).
package E

class n_2(
    @JvmField val state: w_2,
    @JvmField val contentPadding: Any?,
    @JvmField val itemProvider: Any?,
    @JvmField val verticalArrangement: Any?,
    @JvmField val coroutineScope: Any?,
    @JvmField val graphicsContext: Any?,
    @JvmField val prefetchStrategy: Any?,
    @JvmField val horizontalAlignment: Any?,
) : G.G_2
