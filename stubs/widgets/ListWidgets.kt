// Stand-in for an unidentified composable (list content) that only a library-shaped case of
// app.ui.compose.ComposeLambda restarts; nothing in the app reaches it.
package widgets

import androidx.compose.runtime.Composer

object ListWidgets {
    @JvmStatic
    fun listContent(items: List<*>, keys: Collection<*>, composer: Composer, changed: Int) {}
}
