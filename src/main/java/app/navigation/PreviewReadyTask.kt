package app.navigation

import app.bridge.WebAppController
import app.ui2.MainScreenRouter
import app.ui2.PreviewController
import app.ui2.isSplashLoaded

/**
 * Start-up task posted when the config enables it (startupTaskEnabled, PreviewStartupEffect).
 * Kind 1: the splash is loaded; a live-preview visibility check may now act. Other kinds: leave
 * the splash for the start screen (only while the splash shows).
 */
class PreviewReadyTask(
    private val host: WebAppController,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                host.isSplashLoaded = true
                PreviewController.pending = true
            }
            else -> MainScreenRouter.leaveSplash(host)
        }
    }
}
