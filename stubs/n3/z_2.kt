// Stand-in for a library internal that only a library case of app.dispatch2.SwitchFunction uses: androidx.navigation.Navigator's navigate mapping (c navigate, b its NavigatorState).
package n3

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

abstract class z_2 {
    abstract fun c(destination: NavDestination): NavDestination?
    abstract fun b(): State

    abstract class State {
        abstract fun b(destination: NavDestination, arguments: Bundle?): NavBackStackEntry
    }
}

/** NavDestination.addInDefaultArgs (d). */
fun NavDestination.d(arguments: Bundle?): Bundle? = arguments
