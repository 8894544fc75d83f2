// Stands for androidx.compose.ui.Modifier.Companion: m = the empty Modifier.
package j0

import androidx.compose.ui.Modifier

object i_2 {
    @JvmField
    val m: Modifier = Modifier
}
