package app.effects

import androidx.compose.runtime.DisposableEffectScope
import app.bridge.WebAppController
import app.ui2.MainScreenRouter

/**
 * A DisposableEffect body over the controller, selected by kind. Kind 12 is the splash screen's:
 * for a logo or animation splash on a plain colour, the bars take the splash bar colours from the
 * config while the splash is shown.
 */
class ControllerEffect(
    @JvmField val host: WebAppController,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as DisposableEffectScope
        when (kind) {
            12 -> MainScreenRouter.applySystemBarsColors(host)
            else -> Unit
        }
        return scope.onDispose { }
    }
}
