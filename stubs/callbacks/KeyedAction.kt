// Stand-in for a library DisposableEffect body keyed on a lazy item (LazyLayoutItemContentFactory);
// it registers nothing and its result does nothing on dispose.
package callbacks

import androidx.compose.runtime.DisposableEffectResult

class KeyedAction(@JvmField val kind: Int, @JvmField val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? = object : DisposableEffectResult {
        override fun dispose() {}
    }
}
