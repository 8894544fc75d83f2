package app.webbridge

import androidx.compose.runtime.MutableState

/**
 * Resets a state after a delay (DispatchLambda 1 posts it 1 s after an in-app message arrives):
 * kind 2 clears the message's visibility flag.
 */
class ResetColorTask(val state: MutableState<Any?>, val kind: Int) : Runnable {
    override fun run() {
        state.value = false
    }
}
