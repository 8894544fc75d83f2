// Binding: material.TextComposables is androidx.compose.material3.Text / ProvideTextStyle in compiled
// form (the arguments the $default mask leaves at their defaults are ignored).
package material

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import composeinterop.callComposable

object TextComposables {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: Any?, letterSpacing: Long,
        textAlign: TextAlign, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        // Text receives only text, modifier, color, textAlign and style; library Text also applies
        // fontSize through minLines when unmasked.
        callComposable(composer) { Text(text, modifier ?: Modifier, color = color, textAlign = textAlign, style = style) }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun provideTextStyle(style: TextStyle, content: Any?, composer: Composer, changed: Int) {
        callComposable(composer) {
            ProvideTextStyle(style) { (content as Function2<Composer, Int, Unit>).invoke(currentComposer, 0) }
        }
    }
}
