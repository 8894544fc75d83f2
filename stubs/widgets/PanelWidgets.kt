// Stand-in for an unidentified material3 panel/sheet composable pair that only library-shaped cases of
// app.ui.compose.ComposeLambda / ActionLambda restart; nothing in the app reaches them.
package widgets

import androidx.compose.runtime.Composer
import decoration.Decoration
import panels.PanelState

object PanelWidgets {
    @JvmStatic
    fun panelContent(decoration: Decoration, content: Any?, composer: Composer, changed: Int) {}

    @JvmStatic
    fun panel(state: PanelState, decoration: Decoration, content: Any?, composer: Composer, changed: Int) {}
}
