// Extension of androidx.navigation.NavDestination; e is its route.
package n3

import androidx.navigation.NavDestination

/** NavDestination.route */
val NavDestination.e: String? get() = route
