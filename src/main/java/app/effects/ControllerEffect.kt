package app.effects

import androidx.compose.runtime.DisposableEffectScope
import app.bridge.WebAppController
import app.webview.WebActions

/**
 * A DisposableEffect body over the controller, selected by kind. Kind 12 is the splash screen's:
 * for a logo or animation splash on a plain colour, the bars take the splash bar colours from the
 * config while the splash is shown, again after each configuration change (WebActions 12).
 */
class ControllerEffect(
    @JvmField val host: WebAppController,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as DisposableEffectScope
        if (kind == 12) return WebActions(host, 12).invoke(null)
        return scope.onDispose { }
    }
}
