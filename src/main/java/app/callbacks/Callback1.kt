package app.callbacks

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * A DisposableEffect body selected by kind. Kind 14 is the splash screen's effect: it holds nothing,
 * so its disposal has nothing to release.
 */
class Callback1(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as DisposableEffectScope
        return when (kind) {
            14 -> scope.onDispose { }
            else -> scope.onDispose { }
        } as DisposableEffectResult
    }
}
