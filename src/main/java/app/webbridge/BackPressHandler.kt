package app.webbridge

import S.getValue
import S.setValue
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.widget.Toast
import app.bridge.NavigationController
import app.bridge.WebAppController
import androidx.compose.runtime.MutableState

/**
 * Back-press callback whose branch is chosen by kind. The secondary constructor uses kind 5, which
 * falls into the WebView branch.
 */
class BackPressHandler(
    val host: WebAppController,
    val state: MutableState<Any?>,
    val kind: Int,
) : () -> Any {
    constructor(state: MutableState<Any?>, host: WebAppController) : this(host, state, 5)

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val cfg = host.appConfig!!
                val activity = host.activity
                if (cfg.backPress?.mode == "CONFIRMATION") {
                    // In CONFIRMATION mode, a press only finishes the activity while the flag is
                    // still true from an earlier press. A first press just arms the flag and shows
                    // the toast.
                    if (state.getValue() as Boolean) {
                        activity.finishAndRemoveTask()
                        activity.finish()
                    }
                    // Execution continues after finish(), so the flag, toast and delayed reset
                    // still run on the exiting press.
                    state.setValue(true)

                    android.widget.Toast.makeText(
                        host.mainActivity,
                        host.appConfig!!.backPress?.exitMessage ?: "Press back again to exit",
                        android.widget.Toast.LENGTH_SHORT
                    ).show()

                    // Disarms the flag 2000 ms later, so the second press must come within about 2
                    // s of the one that armed it.
                    android.os.Handler(android.os.Looper.getMainLooper())
                        .postDelayed({ state.setValue(false) }, 2000)
                } else {
                    activity.finishAndRemoveTask()
                    activity.finish()
                }
            }

            1 -> {
                val cfg = host.appConfig!!
                val activity = host.activity
                if (cfg.backPress?.mode == "CONFIRMATION") {
                    if (state.getValue() as Boolean) {
                        activity.finishAndRemoveTask()
                        activity.finish()
                    }
                    state.setValue(true)

                    android.widget.Toast.makeText(
                        host.mainActivity,
                        host.appConfig!!.backPress?.exitMessage ?: "Press back again to exit",
                        android.widget.Toast.LENGTH_SHORT
                    ).show()

                    android.os.Handler(android.os.Looper.getMainLooper())
                        .postDelayed({ state.setValue(false) }, 2000)
                } else {
                    activity.finishAndRemoveTask()
                    activity.finish()
                }
            }

            // Kinds 2 to 4 share one path. Here state holds a nullable NavigationController.
            2, 3, 4 -> {
                val nc = state.getValue() as NavigationController?
                NavigationController.handleBack(nc, host)
            }

            else -> {
                // For kind 5 and any other kind, state holds a WebView. A null WebView does
                // nothing, and web history is consumed before host.backDelegate is called.
                val webView = state.getValue() as WebView?
                webView?.let {
                    if (it.canGoBack()) it.goBack() else host.backDelegate?.handleOnBackPressed()
                }
            }
        }
        return Unit
    }
}
