// Stand-in for the lazy layout's internal SkippableItem composable; only library internals call it.
package lazylayout

import androidx.compose.runtime.Composer

object ItemContents {
    @JvmStatic
    fun skippableItem(provider: ItemProvider, stateHolder: Any?, index: Int, key: Any?, composer: Composer, changed: Int) {}
}
