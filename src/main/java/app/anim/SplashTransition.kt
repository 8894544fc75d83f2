package app.anim

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/**
 * The exit transition of the splash route (NavHostRoutes passes it as composable()'s
 * exitTransition). kind 1 fades the splash out; durationMs 0 uses the default 300 ms.
 */
class SplashTransition(
    val durationMs: Int,
    val kind: Int,
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        when (kind) {
            1 -> fadeOut(animationSpec = tween(if (durationMs > 0) durationMs else 300))
            else -> ExitTransition.None
        }
}
