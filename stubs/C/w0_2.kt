// Stand-in for a merged DisposableEffectResult class (the onDispose of several DisposableEffects,
// selected by kind). Kinds 0, 2, 3 and 4 are library internals (WindowInsetsHolder, LazySaveableStateHolder
// and two unidentified effects) that no app job reaches: their disposal does nothing here. Kind 6 is the
// app's: it removes the configuration observer SystemBarsEffect registered on the host.
package C

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import app.bridge.WebAppController

class w0_2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            6 -> (first as WebAppController).configurationWatcher.configuration
                .removeObserver(second as Observer<in android.content.res.Configuration>)
            else -> Unit
        }
    }
}
