/*
 * Draws the paywall and reports purchase intent. show hands the caller's composer to Content,
 * which lays out a white, centred column from the optional IapConfig and ends in a Continue
 * button. Each tap first passes the first product id to onUpdate, then asks
 * host.inAppPurchaseUtil. A recorded purchase navigates to "mainScreen", and billing that is not
 * ready shows a toast. Ready billing with no purchase leaves the screen unchanged.
 */
package app.webview3

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bridge.WebAppController
import com.evrodex.MainActivity
import composeinterop.callComposable
import config.IapConfig

/**
 * The paywall (route "iapScreen"): the configured title and description and the products of the
 * in-app purchase. "Continue" asks billing for the purchase; only a recorded purchase opens the
 * main screen. Billing is a stand-in here that answers unpaid, so the paywall stays. Back leaves
 * the app rather than passing the paywall.
 */
object IapScreen {

    /** Compiled-form entry (IapRouteContent): runs [Content] through the caller's composer. */
    @JvmStatic
    fun show(
        host: WebAppController,
        config: IapConfig?,
        activity: MainActivity,
        onUpdate: (Any) -> Any,
        composer: Composer,
        changed: Int,
    ) {
        callComposable(composer) { Content(host, config, activity, onUpdate) }
    }

    @Composable
    fun Content(host: WebAppController, config: IapConfig?, activity: MainActivity, onUpdate: (Any) -> Any) {
        // The handler stays enabled for as long as Content is composed, so back never pops the
        // navigation stack from here.
        BackHandler(enabled = true) {
            activity.finish()
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null config or a null title falls back to the fixed headline.
            Text(
                config?.title ?: "Unlock the full app",
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF111111),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(12.dp))
            // The description and its 24dp gap appear only for a non-empty description. Otherwise
            // the 12dp spacer alone separates the title from the products.
            if (!config?.description.isNullOrEmpty()) {
                Text(
                    config?.description ?: "",
                    fontSize = 15.sp,
                    color = Color(0xFF555555),
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
            // Each product id is shown as plain text with 6dp under it. A null config or a null
            // list shows none, and the column goes straight to the closing spacer and button.
            config?.productIds.orEmpty().forEach { productId ->
                Text(productId, fontSize = 14.sp, color = Color(0xFF333333))
                Spacer(modifier = Modifier.height(6.dp))
            }
            Spacer(modifier = Modifier.height(24.dp))
            // onUpdate runs on every tap, before billing is checked. It gets the first product id,
            // or an empty string when there is none, and its return value is ignored.
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    val billing = host.inAppPurchaseUtil
                    // The purchase callback of the route (ThemeUpdater 2) sees the request.
                    onUpdate(config?.productIds?.firstOrNull() ?: "")
                    if (billing.isPurchased()) {
                        // Navigation goes through the host's navController, and nothing happens
                        // when it is null.
                        host.navController?.navigate("mainScreen")
                    } else if (!billing.isReady()) {
                        // A ready client with no purchase matches neither branch, so the paywall
                        // stays without a message.
                        Toast.makeText(activity, "Purchases are not available right now", Toast.LENGTH_SHORT).show()
                    }
                },
            ) {
                Text("Continue")
            }
        }
    }
}
