// Stand-in for a library suspend lambda that animates a panel state toward a value
// (app.ui.compose.ActionLambda case 5); it animates nothing here.
package motion

import coroutines.Launcher
import kotlinx.coroutines.CoroutineScope

class AnimateJob(val value: Float, val target: Any?, val state: Any?, val completion: Any?) : Launcher.SuspendBlock {
    override suspend fun run(scope: CoroutineScope) {}
}
