// Stands for androidx.compose.material3.TextKt: b = Text(text, modifier, color, ..., textAlign, ...) in
// compiled form. The arguments the defaults mask marks as unset keep Text's defaults.
package P

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import composeinterop.callComposable

object k1_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        text: String, modifier: Modifier, color: ULong, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        callComposable(composer) { Text(text, modifier, color = Color(color), textAlign = textAlign) }
    }
}
