// Stands for a modifier chain helper of the compiled layout (ModifierChains.of(m)): the modifier
// itself (the chain it starts adds nothing).
package app.ui.compose

import androidx.compose.ui.Modifier

object ModifierChains {
    @JvmStatic
    fun of(modifier: Modifier): Modifier = modifier
}
