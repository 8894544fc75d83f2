// Binding: app.ui.compose.LayoutComposables holds foundation-layout calls in compiled form:
// padding with its $default mask, Spacer, and BoxWithConstraints (reached through the composer).
package app.ui.compose

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import composeinterop.callComposable

object LayoutComposables {
    /** Modifier.padding(horizontal, vertical) with the $default mask: bit 1 leaves horizontal at 0, bit 2 vertical. */
    @JvmStatic
    fun paddingDefault(modifier: Modifier, horizontalDp: Float, verticalDp: Float, mask: Int): Modifier {
        val horizontal = if (mask and 1 != 0) 0f else horizontalDp
        val vertical = if (mask and 2 != 0) 0f else verticalDp
        return modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    }

    /** Spacer(modifier) through the given composer. */
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) {
        callComposable(composer) { Spacer(modifier) }
    }

    /** BoxWithConstraints(modifier, alignment) { content } through the given composer. */
    @JvmStatic
    fun boxWithConstraints(modifier: Modifier, alignment: Alignment, content: Any?, composer: Composer, changed: Int) {
        callComposable(composer) {
            BoxWithConstraints(modifier, alignment) {
                @Suppress("UNCHECKED_CAST")
                (content as? Function3<Any?, Composer, Int, Unit>)?.invoke(this, currentComposer, 0)
            }
        }
    }
}
