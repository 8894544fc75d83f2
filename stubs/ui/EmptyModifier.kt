// Binding: ui.EmptyModifier.INSTANCE is the empty androidx.compose.ui.Modifier (Modifier.Companion).
package ui

object EmptyModifier {
    @JvmField
    val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
