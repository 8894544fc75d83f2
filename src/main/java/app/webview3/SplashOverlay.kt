package app.webview3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bridge.WebAppController

/**
 * Full-screen overlays: the "Environment Access Expired" screen (route "envErrorScreen", shown
 * when a non-production environment's expiresAt has passed) and the live preview's skip control
 * over the splash.
 */
object SplashOverlay {

    /**
     * The expired-environment screen. Back is always held here: it closes the app instead of
     * returning to the blocked content.
     */
    @Composable
    fun show(host: WebAppController) {
        val activity = host.activity
        BackHandler(enabled = true) {
            activity.finishAndRemoveTask()
        }
        val lock = remember { lockIcon() }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 36.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(lock, contentDescription = null, modifier = Modifier.size(80.dp), tint = Color(0xFF6B6B6B))
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    "Environment Access Expired",
                    color = Color(0xFF111111),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    "Your environment access has reached its expiry date and is no longer available.",
                    color = Color(0xFF6B6B6B),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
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

    /** Material's outlined lock (24×24). */
    private fun lockIcon(): ImageVector = ImageVector.Builder(
        name = "Outlined.Lock",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).addPath(
        pathData = addPathNodes(
            "M18,8h-1V6c0,-2.76 -2.24,-5 -5,-5S7,3.24 7,6v2H6c-1.1,0 -2,0.9 -2,2v10c0,1.1 0.9,2 2,2h12" +
                "c1.1,0 2,-0.9 2,-2V10c0,-1.1 -0.9,-2 -2,-2zM9,6c0,-1.66 1.34,-3 3,-3s3,1.34 3,3v2H9V6z" +
                "M18,20H6V10h12v10zM12,17c1.1,0 2,-0.9 2,-2s-0.9,-2 -2,-2 -2,0.9 -2,2 0.9,2 2,2z"
        ),
        fill = SolidColor(Color.Black),
    ).build()
}
