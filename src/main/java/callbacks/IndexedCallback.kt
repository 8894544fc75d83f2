package callbacks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A refresh listener chosen by index. 12: pull-to-refresh is off for this URL, so a pull only
 * stops the spinner again.
 */
class IndexedCallback(
    private val index: Int,
    private val layout: SwipeRefreshLayout,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        layout.isRefreshing = false
    }
}
