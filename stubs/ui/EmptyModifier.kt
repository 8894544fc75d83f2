// Binding: ui.EmptyModifier.INSTANCE is the empty androidx.compose.ui.Modifier (Modifier.Companion).
package ui

import androidx.compose.ui.Modifier

object EmptyModifier {
    @JvmField
    val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
