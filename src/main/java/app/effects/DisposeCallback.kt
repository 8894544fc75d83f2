package app.effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.bridge.WebAppController

/**
 * The end of a DisposableEffect, selected by kind. Kind 7 ends the pending-intent tap effect
 * (ThemeUpdater kind 4): leaving the screen clears the tap state, as a handled tap does.
 */
class DisposeCallback(
    @JvmField val kind: Int,
    @JvmField val host: WebAppController,
    @JvmField val state: MutableState<Any?>
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            7 -> state.value = false
            else -> Unit
        }
    }
}
