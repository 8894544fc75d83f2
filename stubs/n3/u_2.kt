// Extensions of androidx.navigation.NavController; NavController.b(nav, route) is nav.navigate(route).
package n3

import androidx.navigation.NavController

/** NavController.navigate(route) in its static form. */
fun NavController.Companion.b(nav: NavController, route: String) = nav.navigate(route)

/** The current back-stack entry, as a holder whose n is the entry (navController.a().n). */
class CurrentEntryHolder(@JvmField val n: androidx.navigation.NavBackStackEntry?)

/** currentBackStackEntry, held (a().n is the entry). */
fun NavController.a(): CurrentEntryHolder = CurrentEntryHolder(currentBackStackEntry)

/** The controller itself (the compiled form reaches its state through b). */
val NavController.b: NavController get() = this

/** popBackStack() */
fun NavController.c(): Boolean = popBackStack()

/** The back stack, bottom first (currentBackStack's value). */
val NavController.backStack: List<androidx.navigation.NavBackStackEntry>
    get() = currentBackStack.value

/** The top entry of a back stack, or null. */
fun List<androidx.navigation.NavBackStackEntry>.lastEntry(): androidx.navigation.NavBackStackEntry? = lastOrNull()
