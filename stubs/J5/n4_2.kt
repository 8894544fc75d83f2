// Stands for navigation-compose's NavGraphBuilder.composable(route, ..., exitTransition, ..., content) in
// its $default form: a(builder, route, exitTransition, content, defaultsMask).
package J5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object n4_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun a(
        builder: NavGraphBuilder,
        route: String,
        exitTransition: Any?,
        content: Any,
        defaultsMask: Int,
    ) {
        val exit = exitTransition as ((AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition?)?
        // A ComposableLambda implements Function2..21: Kotlin's checked cast to a function type
        // would test its arity as 2, so the content is passed through an unchecked generic cast.
        val body: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = uncheckedCast(content)
        if (exit != null) {
            builder.composable(route, exitTransition = { exit(this) }, content = body)
        } else {
            builder.composable(route, content = body)
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedCast(value: Any): T = value as T
