package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * The floating preview item's image: a remote image (http/https) or a bundled asset path, loaded
 * asynchronously (animated images show their first frame).
 */
@Composable
fun PreviewGIFTImageRefresh(
    model: String?,
    contentDescription: String?,
    modifier: Modifier,
    contentScale: ContentScale,
) {
    val data = when {
        model == null -> null
        model.startsWith("http") || model.startsWith("file:") -> model
        else -> "file:///android_asset/$model"
    }
    AsyncImage(
        model = data,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
    )
}
