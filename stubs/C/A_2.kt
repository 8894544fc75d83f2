// Stands for androidx.compose.foundation.layout.WindowInsetsPadding_androidKt: a = imePadding.
package C

import androidx.compose.foundation.layout.imePadding
import androidx.compose.ui.Modifier

object A_2 {
    /** modifier.imePadding() */
    @JvmStatic
    fun a(modifier: Modifier): Modifier = modifier.imePadding()
}
