package app.webview3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bridge.WebAppController
import app.ui.compose.ComposeLambda

/**
 * Full-screen overlays: the "Environment Access Expired" screen (route "envErrorScreen", shown
 * when a non-production environment's expiresAt has passed) and the live preview's skip control
 * over the splash.
 */
object SplashOverlay {

    /**
     * The expired-environment screen (app.ui.compose.ComposeLambda case 18): back is held there
     * (ActivityAction 8 only moves the task to the background) and the web view is stopped and
     * hidden while it shows (StateEffect 14).
     */
    @Composable
    fun show(host: WebAppController) {
        val screen = remember(host) { ComposeLambda(18, host.activity, host) }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            screen.invoke(currentComposer, 0)
        }
    }

    /**
     * The live preview's control over the splash: a "Skip" chip at the top end that ends the
     * splash through [onClose]; with [dimmed] the splash behind it is darkened.
     */
    @Composable
    fun show(dimmed: Boolean = false, onClose: () -> Any?) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(if (dimmed) Modifier.background(Color(0x55000000)) else Modifier)
                .padding(top = 40.dp, end = 16.dp),
            contentAlignment = Alignment.TopEnd,
        ) {
            Text(
                "Skip",
                color = Color.White,
                fontSize = 14.sp,
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color(0x99000000))
                    .clickable { onClose() }
                    .padding(horizontal = 14.dp, vertical = 6.dp),
            )
        }
    }
}
