package webapp

import androidx.compose.runtime.Composer

/**
 * Host of a sheet's content, restarted by app.ui.compose.ComposeLambda case 12. Nothing in the tree
 * builds one.
 */
open class SheetHost {
    open fun render(content: Function1<*, *>, composer: Composer, changed: Int) {}
}
