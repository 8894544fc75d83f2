package app.routing

import androidx.navigation.NavController

/** Moves the app's NavHost to a route ("mainScreen", "noInternetScreen", "iapScreen" …). */
object Router {
    @JvmStatic
    fun navigate(navigator: NavController, route: String) {
        navigator.navigate(route)
    }
}
