/*
 * Draws the branded sheet's body in a padded, full-width column, using the accent colour for both
 * the title text and the button's container.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bridge.WebAppController
import app.sheet.BrandedSheet
import app.sheet.BrandedSheetConfig
import app.webview3.loadUrl
import com.evrodex.MainActivity

/** The body of the branded bottom sheet: title and, with a link, a button that opens it. */
@Composable
fun BrandedSheetContent(
    accentColor: Color,
    config: BrandedSheetConfig,
    dataObject: WebAppController,
    activity: MainActivity,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)) {
        // Without a title, nothing is drawn above the button.
        config.title?.let {
            Text(text = it, color = accentColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        val url = config.url
        // A null, empty or whitespace-only url leaves the sheet with the title alone.
        if (!url.isNullOrBlank()) {
            // The click clears the shared BrandedSheet.isVisible flag before it passes the url and
            // the controller to loadUrl.
            Button(
                onClick = {
                    BrandedSheet.isVisible.value = false
                    loadUrl(dataObject, url)
                },
                colors = ButtonDefaults.buttonColors(containerColor = accentColor),
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            ) {
                // The button label is fixed and is not taken from the config.
                Text(text = "Open")
            }
        }
    }
}
