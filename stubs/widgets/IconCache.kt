// Stand-in for the lazily built icon cache of material-icons (the backing field of Icons.Outlined.Lock).
package widgets

import androidx.compose.ui.graphics.vector.ImageVector

object IconCache {
    @JvmStatic
    var lock: ImageVector? = null
}
