package app.bridge

import androidx.compose.runtime.MutableState

/**
 * A small callback with its captures. Kind 26: a tap (pointer input) hands the tap target to the
 * callback. Kind 1: the body of a navigation request (RefreshSchedulerJob): clears both refresh
 * states. The result is Unit.
 */
class BridgeLambda(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            26 -> (second as (Any?) -> Any?).invoke(first)
            else -> {
                (first as? MutableState<Any?>)?.value = false
                (second as? MutableState<Any?>)?.value = false
            }
        }
        return Unit
    }
}
