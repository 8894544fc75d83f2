package app.navitems

import androidx.compose.runtime.Composer
import app.bridge.WebAppController
import app.webview3.BottomNavBar
import composeinterop.callComposable

/** The bottom navigation bar (app.webview3.BottomNavBar) in the compiled-Compose form its callers use. */
object NavItems {
    @JvmStatic
    fun render(host: WebAppController, composer: Composer, changed: Int) {
        callComposable(composer) { BottomNavBar(host) }
    }
}
