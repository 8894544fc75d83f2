package webapp

import android.content.Context
import androidx.compose.runtime.Composer

/**
 * A screen of the web app that app.ui.compose.ComposeLambda (cases 10 and 11) restarts. Only those
 * restart calls reach it; the screen's body is not in the tree, and nothing in the tree builds one.
 */
open class WebAppScreen {
    open fun render(url: String, composer: Composer, changed: Int) {}

    open fun renderWithContext(context: Context, composer: Composer, changed: Int) {}
}
