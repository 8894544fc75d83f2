package app.viewmodel

import androidx.compose.runtime.Composer
import app.bridge.WebAppController
import app.ui2.MainScreenContent

/** The main web screen (MainScreenContent.showMain) in the compiled-Compose form its callers use. */
object MainContent {
    @JvmStatic
    fun render(host: WebAppController, composer: Composer, changed: Int) =
        MainScreenContent.showMain(host, composer, changed)
}
