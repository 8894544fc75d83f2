// Stands for kotlinx.coroutines.flow.StateFlowImpl (a MutableStateFlow): a real class, since Java
// callers name it. update(expect, value) is StateFlowImpl.updateState (here: value = new value);
// h(expect, value) and set(value) the same. It is a MutableStateFlow, so collectAsState/asStateFlow work on it.
package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class FlowState<T> private constructor(private val delegate: MutableStateFlow<T>) : MutableStateFlow<T> by delegate {
    constructor(initial: T) : this(MutableStateFlow(initial))

    @Suppress("UNUSED_PARAMETER")
    fun update(expect: Any?, value: T) {
        delegate.value = value
    }

    /** StateFlowImpl.updateState under its own name (WebActions 4). */
    @Suppress("UNUSED_PARAMETER")
    fun updateState(expect: Any?, value: T) {
        delegate.value = value
    }

    /** Another short form of updateState. */
    @Suppress("UNUSED_PARAMETER")
    fun h(expect: Any?, value: T) {
        delegate.value = value
    }

    fun set(value: T) {
        delegate.value = value
    }
}
