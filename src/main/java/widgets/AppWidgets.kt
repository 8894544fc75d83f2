package widgets

import androidx.compose.runtime.Composer
import items.ActionItem
import webapp.WebAppState

/**
 * Widgets restarted by app.ui.compose.ComposeLambda case 2 and ActionLambda case 1. Only the restart
 * calls reach them; their bodies are not in the tree.
 */
object AppWidgets {
    @JvmStatic
    fun textSection(state: WebAppState, text: String, composer: Composer, changed: Int) {}

    @JvmStatic
    fun actionSection(state: WebAppState, item: ActionItem, onClick: Function0<*>, composer: Composer, changed: Int) {}
}
