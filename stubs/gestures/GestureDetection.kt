// Stands for androidx.compose.foundation.gestures.TapGestureDetectorKt.detectTapGestures$default in
// the compiled form Java callers use: detectGestures(scope, onDoubleTap, onTap, continuation, mask).
package gestures

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Runs detectTapGestures but ignores mask; the library's $default would swap masked arguments for
 * their defaults.
 */
object GestureDetection {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun detectGestures(
        scope: PointerInputScope,
        onDoubleTap: Function1<Any?, Any?>?,
        onTap: Function1<Any?, Any?>,
        continuation: Continuation<Unit>,
        mask: Int,
    ): Any? {
        val block: suspend () -> Unit = {
            scope.detectTapGestures(
                onDoubleTap = onDoubleTap?.let { cb -> { offset -> cb(offset) } },
                onTap = { offset -> onTap(offset) },
            )
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
