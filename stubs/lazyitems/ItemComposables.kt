// Stand-in for an unidentified lazy-item composable (ItemComposables.render(modifier, content)).
package lazyitems

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ItemComposables {
    @JvmStatic
    fun render(modifier: Modifier, content: Function1<*, *>, composer: Composer, changed: Int) {}
}
