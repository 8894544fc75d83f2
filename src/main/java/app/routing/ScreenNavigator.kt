package app.routing

import androidx.navigation.NavController

/** Navigation to a route of the NavHost (NavController.navigate). */
object ScreenNavigator {
    @JvmStatic
    fun navigate(navController: NavController, route: String) {
        navController.navigate(route)
    }
}
