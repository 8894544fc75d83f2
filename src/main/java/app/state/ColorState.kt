package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * State of a pending chooser action (the "Choose an action" sheet, PermissionRequestCallback):
 * prepare() marks an action as started, finish() as handed on, reset() clears both, and
 * [resultChannel] tells the sheet that a result is on its way. As WebAppController.colorState it
 * also says whether the main web view is loading (isActive), which the splash timing reads.
 */
class ColorState {
    private var started: Boolean = false
    private var finished: Boolean = false

    /** Whether a result was sent on (the audio recorder case). */
    @JvmField
    val resultChannel: MutableState<Boolean> = mutableStateOf(false)

    /** Whether the state is active: an action is in progress, or the web view is loading. */
    @JvmField
    var active: Boolean = false

    fun prepare() {
        started = true
        finished = false
    }

    fun finish() {
        finished = true
    }

    fun reset() {
        started = false
        finished = false
    }

    fun isActive(): Boolean = active || (started && !finished)
}
