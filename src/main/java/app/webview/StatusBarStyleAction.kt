package app.webview

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import app.bridge.WebAppController

/**
 * A side effect selected by kind. Kind 20 is the splash screen's: both system bars take the light or
 * dark style chosen from the splash background's luminance.
 */
class StatusBarStyleAction(
    @JvmField val kind: Int,
    @JvmField val host: WebAppController,
    @JvmField val style: SystemBarStyle
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            20 -> host.hostActivity.enableEdgeToEdge(statusBarStyle = style, navigationBarStyle = style)
            else -> Unit
        }
    }
}
