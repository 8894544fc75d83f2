/*
 * Holds the preview for a time set by the remote preview config, then routes to the start screen.
 * It uses either a fixed delay or a scroll observer that routes later on its own.
 */
package app.ui2

import app.bridge.WebAppController
import app.webview.ObserverAdapter
import com.evrodex.common_method_util.CommonMethodsUtil
import kotlinx.coroutines.delay

suspend fun previewDelayTask(host: WebAppController) {
    val previewConfig = host.appConfig.remoteConfig?.previewConfig
    // Defaults to 1 second when the config or its delay is missing, so 3 becomes 3000 ms.
    val delaySeconds = previewConfig?.delaySeconds ?: 1
    val delaySeconds_ms = (delaySeconds * 1000).toLong()

    if (CommonMethodsUtil.livePreviewActivityVisibleState) {
        MainScreenRouter.splashEnabled = true
    }

    when (previewConfig?.type) {
        "FIXED_DURATION" -> {
            // splashEnabled is a one-shot flag: the first call clears it and waits, and a later
            // call returns without routing.
            if (MainScreenRouter.splashEnabled) {
                MainScreenRouter.splashEnabled = false
                delay(delaySeconds_ms)
            } else {
                return
            }
        }

        "JS_TRIGGER" -> {
            if (MainScreenRouter.splashEnabled) {
                MainScreenRouter.splashEnabled = false
                delay(delaySeconds_ms)
            } else {
                return
            }
        }

        else -> {
            // Defaults to 70 when no percent is configured.
            val scroll_percent = previewConfig?.percent ?: 70
            if (host.colorState.isActive()) {
                if (MainScreenRouter.splashEnabled) {
                    // Routing happens from the observer once the scroll threshold is reached
                    host.livePreviewHolder?.liveData?.observe(
                        host.hostActivity,
                        ObserverAdapter(
                            PreviewObserver(
                                scroll_percent,
                                delaySeconds_ms,
                                host
                            ),
                            10
                        )
                    )
                }
                // Returns whether or not an observer was registered, so the routing call at the
                // end is skipped.
                return
            } else {
                // When colorState is inactive, a plain delay is used, then routing follows.
                delay(delaySeconds_ms)
            }
        }
    }

    MainScreenRouter.routeToStartScreen(host)
}
