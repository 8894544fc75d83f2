// Stands for kotlinx.coroutines' JobKt/BuildersKt top-level functions (merged class m8.y_2):
// a() = Job().
package m8

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object y_2 {
    /** CoroutineScope.launch(context, start, block); flags is the compiled form's defaults mask (context and start default). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun u(scope: kotlinx.coroutines.CoroutineScope, context: Any?, start: Any?, block: Any?, flags: Int): Job =
        scope.launch(block = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

    /** Job() */
    @JvmStatic
    fun a(): Job = Job()

    /** COMPLETING_WAITING_CHILDREN (internal symbol of JobSupport). */
    @JvmField
    val e: Any = Any()

    /** unboxState: a boxed incomplete state gives its inner state, anything else itself. */
    @JvmStatic
    fun B(state: Any?): Any? = state
}
