/*
 * Draws one floating preview tile for the item chosen from the app's preview configuration, and
 * computes a certificate pin string. renderPreviewItem combines an index kept in local state,
 * whose holder is passed to updatePreviewItemIndex, with the showPreviewItem flag collected from
 * the controller's UI state and with the configured item list. When the index and the flag allow
 * it, a 56 dp tile appears near the bottom edge, and a click hands the item to
 * handlePreviewItemClick. certificatePin hashes a certificate's public key with SHA-256 and
 * Base64-encodes the digest by hand.
 */
package app.webview3

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.bridge.WebAppController
import app.bridge.handlePreviewItemClick
import app.bridge.updatePreviewItemIndex
import app.ui.image.PreviewGIFTImageRefresh
import com.evrodex.common_method_util.CommonMethodsUtil
import java.io.FileNotFoundException
import java.security.MessageDigest
import java.security.cert.X509Certificate
import androidx.compose.ui.graphics.Color as ComposeColor

@Composable
fun renderPreviewItem(dataObject: WebAppController) {
    // -1 means no item is chosen, and nothing is drawn until the index holds another value.
    val hyIdState = remember { mutableIntStateOf(-1) }
    val hyId by hyIdState
    val hyValue by dataObject.uiState.showPreviewItem.collectAsState()
    val hyList = dataObject.getAppConfig()?.previewItemConfig?.items
    // The effect is keyed on the item list, so the index update reruns when the list changes, not
    // on every recomposition.
    LaunchedEffect(hyList) {
        updatePreviewItemIndex(dataObject, hyIdState)
    }
    if (hyId != -1 && hyValue) {
        // Bounds check: with three items, indices 0 to 2 render and index 3 draws nothing. A null
        // list counts as size 0.
        if ((hyList?.size ?: 0) > hyId) {
            // Returning here ends this composition early when the stored item is null.
            val hyData = hyList?.get(hyId) ?: return
            val hyShape = hyData.shape
            val hyThemeColor = hyData.themeColor
            val hyAlignment = hyData.alignment
            val hyImageUrl = hyData.imageUrl
            val hyImageAsset = hyData.imageAsset
            // Painter for the bundled asset image, rebuilt only when the asset path changes.
            val hyPainter = remember(hyImageAsset) {
                var painter: BitmapPainter? = null
                if (hyImageAsset != null) {
                    val hyDrawable = try {
                        val inputStream = dataObject.context.assets.open(hyImageAsset)
                        // use closes the asset stream once the drawable is decoded, and also when
                        // decoding throws.
                        inputStream.use { Drawable.createFromStream(it, null) }
                    } catch (_: FileNotFoundException) {
                        null
                    }
                    if (hyDrawable != null) {
                        painter = BitmapPainter(drawableToBitmap(hyDrawable).asImageBitmap())
                    }
                }
                painter
            }
            // The remote branch needs a URL starting with "http" and the live preview flag.
            // Otherwise the asset painter is tried, and with neither the tile is not drawn.
            if (hyImageUrl != null && hyImageUrl.startsWith("http") && CommonMethodsUtil.livePreviewActivityVisibleState) {
                // Only "LEFT" and "CENTER" are recognised. Any other value, null included, uses
                // BottomEnd, which flips side in right-to-left layouts.
                val itemAlignment = if (hyAlignment == "LEFT") {
                    Alignment.BottomStart
                } else if (hyAlignment == "CENTER") {
                    Alignment.BottomCenter
                } else {
                    Alignment.BottomEnd
                }
                val itemBackgroundColor = if (hyThemeColor != null) {
                    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException for text it cannot parse.
                    ComposeColor(Color.parseColor(hyThemeColor))
                } else {
                    ComposeColor.Black
                }
                // Any shape other than "SQUARE" gets a 100 dp radius. That is more than half of
                // the 56 dp tile, so the corners clamp and the tile renders as a circle.
                val corner = if (hyShape == "SQUARE") 5f else 100f
                Box(
                    modifier = Modifier.fillMaxSize().padding(start = 7.dp, end = 7.dp, bottom = 10.dp),
                    contentAlignment = itemAlignment
                ) {
                    // Clip comes before background, so the fill is painted inside the rounded
                    // outline. The clickable has no indication, so taps show no ripple.
                    Box(
                        modifier = Modifier
                            .size(56.dp)
                            .clip(RoundedCornerShape(corner.dp))
                            .background(itemBackgroundColor, RectangleShape)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                handlePreviewItemClick(hyData, dataObject)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // Remote image only while the live preview is visible, else the bundled asset path.
                        val imageModel = if (CommonMethodsUtil.livePreviewActivityVisibleState && hyImageUrl.startsWith("http")) {
                            hyImageUrl
                        } else {
                            hyImageAsset
                        }
                        PreviewGIFTImageRefresh(
                            imageModel,
                            null,
                            Modifier.fillMaxSize().background(itemBackgroundColor, RectangleShape)
                                .clip(RoundedCornerShape(corner.dp)),
                            ContentScale.Crop
                        )
                    }
                }
            } else if (hyPainter != null) {
                // The asset branch repeats the remote branch's alignment, color and corner rules,
                // so both kinds of tile look alike.
                val itemAlignment = if (hyAlignment == "LEFT") {
                    Alignment.BottomStart
                } else if (hyAlignment == "CENTER") {
                    Alignment.BottomCenter
                } else {
                    Alignment.BottomEnd
                }
                val itemBackgroundColor = if (hyThemeColor != null) {
                    ComposeColor(Color.parseColor(hyThemeColor))
                } else {
                    ComposeColor.Black
                }
                val corner = if (hyShape == "SQUARE") 5f else 100f
                Box(
                    modifier = Modifier.fillMaxSize().padding(start = 7.dp, end = 7.dp, bottom = 10.dp),
                    contentAlignment = itemAlignment
                ) {
                    Box(
                        modifier = Modifier
                            .size(56.dp)
                            .clip(RoundedCornerShape(corner.dp))
                            .background(itemBackgroundColor, RectangleShape)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                handlePreviewItemClick(hyData, dataObject)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // Draws the pre-decoded bitmap, cropped to fill the tile.
                        Image(
                            painter = hyPainter,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize().background(itemBackgroundColor, RectangleShape)
                                .clip(RoundedCornerShape(corner.dp)),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }
    }

}

/**
 * The result is "sha256/" followed by Base64 of the SHA-256 digest of the encoded public key, so
 * certificates sharing a key give the same pin.
 */
fun certificatePin(certificate: X509Certificate): String {
    val digest = MessageDigest.getInstance("SHA-256")
    val digestBytes = digest.digest(certificate.publicKey.encoded)
    // Standard Base64 with '=' padding.
    val base64Map = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toByteArray(Charsets.UTF_8)
    // The output length rounds up to whole 4-char groups: for the 32-byte digest, (32 + 2) / 3 * 4
    // = 44 bytes.
    val encoded = ByteArray((digestBytes.size + 2) / 3 * 4)
    // This marks the end of the last complete 3-byte group: 32 - 32 % 3 = 30, so the loop encodes
    // ten groups and 2 bytes remain.
    val fullGroupsEnd = digestBytes.size - digestBytes.size % 3
    var inIndex = 0
    var outIndex = 0
    while (inIndex < fullGroupsEnd) {
        val b0 = digestBytes[inIndex].toInt()
        val b1 = digestBytes[inIndex + 1].toInt()
        val b2 = digestBytes[inIndex + 2].toInt()
        inIndex += 3
        // Masking with 0xff undoes the sign extension from toInt before the shifts split 24 bits
        // into four 6-bit indices. For example, byte 0x9C becomes 156 rather than -100.
        encoded[outIndex] = base64Map[(b0 and 0xff) shr 2]
        encoded[outIndex + 1] = base64Map[((b0 and 3) shl 4) or ((b1 and 0xff) shr 4)]
        encoded[outIndex + 2] = base64Map[((b1 and 0xf) shl 2) or ((b2 and 0xff) shr 6)]
        encoded[outIndex + 3] = base64Map[b2 and 0x3f]
        outIndex += 4
    }
    // A leftover of 1 byte yields two chars plus "==", and a leftover of 2 bytes yields three
    // chars plus "=". A SHA-256 digest always leaves 2, so the pin ends in a single '='.
    when (digestBytes.size - fullGroupsEnd) {
        1 -> {
            val b0 = digestBytes[inIndex].toInt()
            encoded[outIndex] = base64Map[(b0 and 0xff) shr 2]
            encoded[outIndex + 1] = base64Map[(b0 and 3) shl 4]
            encoded[outIndex + 2] = '='.code.toByte()
            encoded[outIndex + 3] = '='.code.toByte()
        }
        2 -> {
            val b0 = digestBytes[inIndex].toInt()
            val b1 = digestBytes[inIndex + 1].toInt()
            encoded[outIndex] = base64Map[(b0 and 0xff) shr 2]
            encoded[outIndex + 1] = base64Map[((b0 and 3) shl 4) or ((b1 and 0xff) shr 4)]
            encoded[outIndex + 2] = base64Map[(b1 and 0xf) shl 2]
            encoded[outIndex + 3] = '='.code.toByte()
        }
    }
    return "sha256/${String(encoded, Charsets.UTF_8)}"
}
