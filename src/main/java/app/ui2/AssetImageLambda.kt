/*
 * Holds two composable wrappers around WebAppController state. AssetImageLambda shows an image
 * read from the app's assets at the path in pathState. It rebuilds the painter only when that path
 * changes, and falls back to a placeholder drawable when the path is null or empty or the asset
 * cannot be opened. BackHandledScreenLambda runs ScreenEffects and draws ScreenContent full-size.
 * It also turns the system back press into exitState = true in place of the default back action.
 */
package app.ui2

import android.content.res.AssetManager
import android.graphics.drawable.Drawable
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.core.graphics.drawable.toBitmap
import app.bridge.WebAppController
import com.evrodex.R
import java.io.IOException
import java.io.InputStream

internal class AssetImageLambda(
    private val pathState: MutableState<String?>,
    private val dataObject: WebAppController
 ) {

    @Composable
    operator fun invoke() {

        // Load the image from the app assets again whenever the path changes
        val painter = remember(pathState.value) {
            // Each failure case yields null, so the single placeholder fallback at the Image call
            // covers them all.
            if (pathState.value != null) {
                val imagePath = pathState.value!!
                val assetManager: AssetManager = dataObject.context.assets
                val drawable = try {
                    // An empty path is treated like a missing one and never reaches
                    // assetManager.open.
                    if (imagePath != "") {
                        // InputStream of an image
                        val inputStream: InputStream = assetManager.open(imagePath)
                        // Drawable object
                        inputStream.use { Drawable.createFromStream(it, null) }
                    } else {
                        null
                    }
                } catch (e: IOException) {
                    // A missing or unreadable asset is logged and shown as the placeholder instead
                    // of failing composition.
                    e.printStackTrace()
                    null
                }

                if (drawable != null) {
                    // Convert drawable to bitmap
                    val bitmap = drawable.toBitmap()
                    // Decoded inside remember, so recomposition with the same path reuses this
                    // painter instead of reading the asset again.
                    BitmapPainter(bitmap.asImageBitmap())
                } else {
                    null
                }
            } else {
                null
            }
        }

        // Crop fills the whole box, and the clip rounds the corners by 3 percent of the size.
        Image(
            painter = painter ?: painterResource(R.drawable.image_placeholder),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
                .background(Color.White, RectangleShape)
                .clip(RoundedCornerShape(3)),
            contentScale = ContentScale.Crop
        )

    }
}

internal class BackHandledScreenLambda(
    private val dataObject: WebAppController,
    private val exitState: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {

        ScreenEffects(dataObject)

        Box(modifier = Modifier.fillMaxSize()) {
            ScreenContent(dataObject, dataObject.contentState)
        }

        // Intercept the system back press
        val onBack = remember(dataObject) {
            { exitState.value = true }
        }
        // While this composable is shown, back only sets exitState; whatever observes that state
        // decides what happens next.
        BackHandler(onBack = onBack)
    }
}
