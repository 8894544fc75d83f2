// Binding: widgets.ModifierMaterializer.materialize is androidx.compose.ui.materialize (Composer.materialize).
package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
