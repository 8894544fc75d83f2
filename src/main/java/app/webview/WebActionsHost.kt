package app.webview

import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.bridge.WebAppController
import app.ui2.frameLayout
import app.ui2.relativeLayout
import flow.FlowState
import kotlinx.coroutines.flow.StateFlow
import java.util.WeakHashMap

/**
 * The pull-to-refresh state of the main WebView (WebActions 4 starts a refresh, 13 ends it when
 * the page has finished): [refreshingFlow] says whether a refresh runs; setRefreshing also stops
 * or starts the layout's spinner (WebAppController.containerLayout).
 */
class PullRefresh(private val host: WebAppController) {
    val refreshingFlow: FlowState<Boolean> = FlowState(false)

    /** Read side of [refreshingFlow]. */
    val isRefreshing: RefreshingState = RefreshingState(refreshingFlow)

    fun setRefreshing(refreshing: Boolean) {
        refreshingFlow.value = refreshing
        host.containerLayout?.isRefreshing = refreshing
    }
}

class RefreshingState(val state: StateFlow<Boolean>)

private class RefreshHolder(host: WebAppController) {
    val pullRefresh = PullRefresh(host)
    var keepRefreshing = false
}

private val refreshHolders = WeakHashMap<WebAppController, RefreshHolder>()

private fun holder(host: WebAppController): RefreshHolder =
    synchronized(refreshHolders) { refreshHolders.getOrPut(host) { RefreshHolder(host) } }

/** The controller's pull-to-refresh state. */
val WebAppController.pullRefresh: PullRefresh
    get() = holder(this).pullRefresh

/** While true, a finished page does not stop the refresh spinner (WebActions 13). */
var WebAppController.keepRefreshing: Boolean
    get() = holder(this).keepRefreshing
    set(value) {
        holder(this).keepRefreshing = value
    }

/** The cached FrameLayout the main screen hosts (WebActions 9): the same view as app.ui2's frameLayout. */
var WebAppController.mainWebLayout: FrameLayout?
    get() = frameLayout
    set(value) {
        frameLayout = value
    }

/** The cached RelativeLayout of the scaffold (WebActions 10): the same view as app.ui2's relativeLayout. */
var WebAppController.scaffoldWebLayout: RelativeLayout?
    get() = relativeLayout
    set(value) {
        relativeLayout = value
    }
