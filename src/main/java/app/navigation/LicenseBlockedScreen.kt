package app.navigation

import actions.ActivityAction
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry

/**
 * Route "licenseBlockedScreen/{blockType}": the app is blocked and says why. It has no way out:
 * the block stays in force.
 */
object LicenseBlockedScreen {
    /** The route's content, as NavHostRoutes registers it. */
    @JvmField
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        Show(entry.arguments?.getString("blockType"))
    }

    @Composable
    fun Show(blockType: String?) {
        // Back does not leave the block: as on the expired screen, the task only goes to the background.
        val activity = LocalContext.current as android.app.Activity
        BackHandler(enabled = true) { ActivityAction(8, activity).invoke() }
        Column(
            modifier = Modifier.fillMaxSize().background(Color.White).padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "App access blocked",
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                color = Color.Black,
                textAlign = TextAlign.Center,
            )
            Text(
                text = "Reason: " + (blockType ?: "UNKNOWN"),
                fontSize = 16.sp,
                color = Color.DarkGray,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 12.dp),
            )
        }
    }
}
