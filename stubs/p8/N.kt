// Stands for kotlinx.coroutines.flow's FlowKt facade (R8 class p8.N); h(flow) = flow.conflate().
package p8

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

object N {
    @JvmStatic
    fun <T> h(flow: Flow<T>): Flow<T> = flow.conflate()
}
