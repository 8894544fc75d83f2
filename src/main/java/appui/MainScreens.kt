package appui

import androidx.compose.runtime.Composer
import com.evrodex.MainActivity
import webapp.WebAppState

/**
 * Restart target of app.ui.compose.ComposeLambda case 14. The main screen itself is
 * MainScreenContent.showMain (route "mainScreen"); this compiled-form entry is not reached.
 */
object MainScreens {
    @JvmStatic
    fun mainScreen(activity: MainActivity, state: WebAppState, composer: Composer, changed: Int) {}
}
