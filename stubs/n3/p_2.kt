// Stands for androidx.navigation.NavDestination; e is its route.
package n3

import androidx.navigation.NavDestination

typealias p_2 = NavDestination

/** NavDestination.route */
val NavDestination.e: String? get() = route
