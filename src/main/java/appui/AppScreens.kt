package appui

import androidx.compose.runtime.Composer
import config.AppConfig
import navigation.PageModel
import webapp.WebAppState

/**
 * App screens restarted by app.ui.compose.ComposeLambda case 13 and ActionLambda case 3. Only the
 * restart calls reach them; the screens' bodies are not in the tree.
 */
object AppScreens {
    @JvmStatic
    fun configScreen(state: WebAppState, config: AppConfig, composer: Composer, changed: Int) {}

    @JvmStatic
    fun pageScreen(state: WebAppState, page: PageModel, onEvent: Function1<*, *>, composer: Composer, changed: Int) {}
}
