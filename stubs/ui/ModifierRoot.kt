// Stands for androidx.compose.ui.Modifier.Companion: EMPTY is the empty Modifier.
package ui

import androidx.compose.ui.Modifier

object ModifierRoot {
    @JvmField
    val EMPTY: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
