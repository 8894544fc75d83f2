package app.bridge

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * What DataObserver is: as the refresh layout's child-scroll callback (kind 1), it tells whether
 * the page can still scroll up, so a pull only refreshes at the top of the page.
 */
interface DataListener : SwipeRefreshLayout.OnChildScrollUpCallback {
    override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean {
        val webView = (this as? DataObserver)?.dataObject?.webView ?: return child?.canScrollVertically(-1) ?: false
        return webView.scrollY > 0 || webView.canScrollVertically(-1)
    }
}
