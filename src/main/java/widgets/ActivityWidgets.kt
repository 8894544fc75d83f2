package widgets

import androidx.compose.runtime.Composer
import com.evrodex.MainActivity
import webapp.WebAppState

/**
 * Restart target of app.ui.compose.ActionLambda case 2. Only the restart calls
 * reach it.
 */
object ActivityWidgets {
    @JvmStatic
    fun activityContent(state: WebAppState, activity: MainActivity, onEvent: Function1<*, *>, composer: Composer, changed: Int) {}
}
