// Binding: app.ui.compose.SizeModifiers holds androidx.compose.foundation.layout's size modifiers
// (fillMaxWidth, size, height), in the forms the compiled callers use (sizes in dp as Float).
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SizeModifiers {
    /** Modifier.fillMaxWidth() (the FillElement the compiled code shares). */
    @JvmField
    val fillMaxWidth: Modifier = Modifier.fillMaxWidth()

    val fillWidth: Modifier get() = fillMaxWidth

    @JvmStatic
    fun size(modifier: Modifier, sizeDp: Float): Modifier = modifier.size(sizeDp.dp)

    @JvmStatic
    fun height(modifier: Modifier, heightDp: Float): Modifier = modifier.height(heightDp.dp)
}
