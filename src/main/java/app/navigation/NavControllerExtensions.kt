package app.navigation

import androidx.navigation.NavController

/** The screen that was opened for a request is done: back to the one before it. */
fun NavController.onHandled() {
    popBackStack()
}
