package app.ui.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import app.bridge.WebAppController

/**
 * The end of a screen's system-bar DisposableEffect (WebActions 1, 11, 12, else): removes the
 * configuration observer the effect registered. [kind] names the effect it belongs to.
 */
class EffectCleanup(
    val kind: Int,
    val host: WebAppController,
    val observer: Observer<Any?>,
) : DisposableEffectResult {
    override fun dispose() {
        host.viewModel?.events?.removeObserver(observer)
    }
}
