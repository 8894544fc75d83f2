// Stands for androidx.compose.ui.ComposedModifierKt.materializeModifier (the Layout inline code's call).
package app.webview3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
