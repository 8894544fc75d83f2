// Extensions of androidx.navigation.NavBackStackEntry; t is its arguments holder, whose a() is the Bundle.
package n3

import android.os.Bundle
import androidx.navigation.NavBackStackEntry

/** Holder of NavBackStackEntry.arguments. */
class NavArgumentsHolder(private val bundle: Bundle?) {
    fun a(): Bundle? = bundle
}

val NavBackStackEntry.t: NavArgumentsHolder get() = NavArgumentsHolder(arguments)

/** NavBackStackEntry.destination */
val NavBackStackEntry.n: androidx.navigation.NavDestination get() = destination
