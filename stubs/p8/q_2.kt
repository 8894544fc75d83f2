// Stands for kotlinx.coroutines.flow.DistinctFlowImpl (distinctUntilChanged) built as
// q_2(keySelector, upstream, areEquivalent): values equal to the previous one are dropped.
package p8

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy

@Suppress("UNUSED_PARAMETER")
fun <T> q_2(keySelector: (Any?) -> Any?, upstream: Flow<T>, areEquivalent: Any?): Flow<T> =
    upstream.distinctUntilChangedBy { keySelector(it) }
