package app.webview3

import androidx.compose.runtime.Composer
import app.bridge.WebAppController
import app.ui2.MainScreenContent
import composeinterop.callComposable

/** The main screen's content (MainScreenContent.Main) in the compiled-Compose form its callers use. */
object ScreenContent {
    @JvmStatic
    fun render(host: WebAppController, composer: Composer, changed: Int) {
        callComposable(composer) { MainScreenContent.Main(host) }
    }
}
