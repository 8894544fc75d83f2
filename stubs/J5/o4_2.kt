// Stand-in for a library internal that only a library case of app.dispatch2.SwitchFunction uses: navigation-compose's NavControllerSaver restore: b(context) makes a NavHostController whose d(bundle) restores its state.
package J5

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavHostController

object o4_2 {
    @JvmStatic
    fun b(context: Context): Restorable = Restorable(NavHostController(context))

    class Restorable(@JvmField val controller: NavHostController) {
        fun d(bundle: Bundle?) {
            controller.restoreState(bundle)
        }
    }
}
