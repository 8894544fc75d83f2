package app.navigation

import android.os.Handler
import android.os.Looper
import app.bridge.WebAppController

/**
 * State of the page-progress poll (WebLoadPoller) that leaves the no-internet screen once the
 * reloaded page reaches 70 %.
 */
class WebLoadState(val host: WebAppController) {
    /** A poll is queued (cleared by WebLoadPoller variant 0). */
    @JvmField var scheduled: Boolean = false

    /** A retry is in flight; cleared while the page is still loading. */
    @JvmField var retrying: Boolean = false

    /** The poller waiting for the page, null once the threshold was reached. */
    @JvmField var pendingTask: Runnable? = null

    /** A page load is being watched. */
    @JvmField var loading: Boolean = false

    /**
     * The page's load progress, 0–100: the WebView's own, or what its chrome client last reported
     * (the shared LivePreviewHolder), whichever is further. Throws if there is no WebView.
     */
    fun pageProgress(): Int {
        val fromView = host.webView!!.progress
        val reported = host.livePreviewHolder?.progress ?: 0
        return maxOf(fromView, reported)
    }

    /**
     * Starts watching the page's progress (once; a running watch is kept). A reload is starting,
     * so the last reported progress (of the failed load) no longer counts.
     */
    fun start() {
        if (loading) return
        host.livePreviewHolder?.liveData?.value = 0
        loading = true
        retrying = true
        scheduled = true
        val poller = WebLoadPoller(this, 1)
        pendingTask = poller
        val handler = Handler(Looper.getMainLooper())
        handler.post(WebLoadPoller(this, 0))
        handler.post(poller)
    }
}
