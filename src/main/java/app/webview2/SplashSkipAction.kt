package app.webview2

import app.bridge.WebAppController
import app.ui2.MainScreenRouter

/**
 * A no-argument callback selected by kind. Kind 8 is the live-preview splash overlay's action: it
 * leaves the splash for the screen routeToStartScreen picks.
 */
class SplashSkipAction(
    @JvmField val host: WebAppController,
    @JvmField val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            8 -> MainScreenRouter.routeToStartScreen(host)
            else -> Unit
        }
    }
}
