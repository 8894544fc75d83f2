// Binding: coroutines.Launcher.launchDefault is kotlinx.coroutines.launch with its $default mask
// (context and start left at their defaults); block is a suspend (CoroutineScope) -> Unit body.
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object Launcher {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launchDefault(scope: CoroutineScope, context: Any?, start: Any?, block: Any?, mask: Int): Job =
        scope.launch {
            (block as? SuspendBlock)?.run(this)
        }

    /** A launched body in the form the compiled code builds it. */
    interface SuspendBlock {
        suspend fun run(scope: CoroutineScope)
    }
}
