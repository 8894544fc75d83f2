/*
 * Supplies the views that host the web content as a function object. Kinds other than 0 lazily
 * create one layout, cache it on the host and detach it from any old parent before returning it.
 * Kind 0 loads or reloads the page instead. The cached layouts are stored on the host, so
 * factories given the same host share them.
 */
package app.ui2

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.bridge.WebAppController
import app.webview3.loadUrl
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState

/**
 * kind picks the behaviour. 1 returns the cached FrameLayout, 0 reloads, and any other value returns
 * the cached RelativeLayout. p1 must be a Context, or a String? for 0.
 */
class WebViewFactory(
    private val host: WebAppController,
    core: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Any {
    /**
     * Held as read-only State, so this class only reads it and passes it to the layout listeners.
     */
    private val core: State<Any?> = core

    override fun invoke(p1: Any?): Any {
        when (kind) {
            1 -> {
                val context = p1 as Context
                // Created once per host, and later calls reuse it, so its layout listener is added
                // only once.
                if (host.frameLayout == null) {
                    val frame = FrameLayout(context).apply {
                        id = View.generateViewId()
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        // Attach listener immediately after creation
                        addOnLayoutChangeListener(LayoutChangeListener(context, host, core, 1))
                    }

                    host.frameLayout = frame
                }

                // Detaching lets the caller attach it to a new parent, because adding a view that
                // still has a parent throws IllegalStateException.
                return host.frameLayout!!.apply {
                    (parent as? ViewGroup)?.removeView(this)
                }

            }
            0 -> {
                // core must hold a Boolean, and when it is true this branch does nothing.
                val url = p1 as String?
                if (!(core.value as Boolean)) {
                    // The reload signal is raised first, then a non-blank URL is loaded, and
                    // otherwise the current page reloads.
                    host.signals.reload.value = true
                    if (url != null && url.isNotBlank()) {
                        loadUrl(host, url)
                    } else {
                        host.webView?.reload()
                    }
                }
                // Returns Unit because this branch yields no view.
                return Unit
            }
            else -> {
                val context = p1 as Context
                // Cached like the FrameLayout, but centered, and its listener gets mode 0.
                if (host.relativeLayout == null) {
                    val rel = RelativeLayout(context).apply {
                        id = View.generateViewId()
                        gravity = Gravity.CENTER
                        layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                    }

                    // Attach listener immediately after creation
                    rel.addOnLayoutChangeListener(
                        LayoutChangeListener(
                            context, host, core, 0
                        )
                    )

                    host.relativeLayout = rel
                }
                return host.relativeLayout!!.apply {
                    (parent as? ViewGroup)?.removeView(this)
                }
            }
        }
    }
}
