package app.navigation

import androidx.navigation.NavController

/**
 * The app's NavController under the name the web code uses (WebAppController.clientCallback):
 * dispatch(cb, route) navigates to a route, onHandled() goes back from the screen that handled a
 * request.
 */
typealias ClientCallback = NavController

/** Navigates [controller] to [route] (e.g. "notificationScreen/<encoded url>"). */
fun NavController.Companion.dispatch(controller: NavController, route: String) {
    controller.navigate(route)
}

/** The screen that was opened for a request is done: back to the one before it. */
fun NavController.onHandled() {
    popBackStack()
}
