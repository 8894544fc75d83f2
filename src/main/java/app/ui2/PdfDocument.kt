/*
 * Downloads a PDF with the web view's cookies for its URL, saves it to one cache file, and draws
 * every page as a bitmap the width of the screen, listed one under another. Screen runs fetch and
 * then render on the IO dispatcher inside produceState keyed on the URL. The produced value is
 * null while loading, a message string when a step failed, or the list of page bitmaps.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.webkit.CookieManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/** The PDF screen's document: fetched into the cache with the page's cookies, drawn page by page. */
object PdfDocument {

    /** Loading shows a progress indicator, then the pages one under the other; a failed fetch or drawing shows a message. */
    @Composable
    fun Screen(url: String) {
        val context = LocalContext.current
        // The screen width in pixels becomes each page bitmap's width.
        val width = context.resources.displayMetrics.widthPixels
        // The pages once drawn, or the message telling which step failed.
        val shown by produceState<Any?>(null, url) {
            // This is read before switching threads; a null cookie means the request carries no
            // Cookie header.
            val cookie = CookieManager.getInstance().getCookie(url)
            value = withContext(Dispatchers.IO) {
                // A failed download returns its message as the block's value, so render is never
                // tried.
                val file = runCatching { fetch(context, url, cookie) }.getOrElse { return@withContext "The document could not be loaded." }
                runCatching { render(file, width) }.getOrElse { "The document could not be opened." }
            }
        }
        // The value's type picks the view: null shows the spinner, a String shows the message,
        // anything else is the page list.
        when (val pages = shown) {
            null -> Box(Modifier.fillMaxSize().background(Color.White), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            is String -> MainScreenContent.MessageScreen("Document", pages, null, {})
            else -> LazyColumn(Modifier.fillMaxSize().background(Color.White)) {
                // Only render's result reaches this branch, so the cast holds.
                @Suppress("UNCHECKED_CAST")
                items(pages as List<Bitmap>) {
                    Image(it.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
                }
            }
        }
    }

    /** Downloads [url] into the app's cache. */
    fun fetch(context: Context, url: String, cookie: String?): File {
        val request = Request.Builder().url(url).apply { if (cookie != null) header("Cookie", cookie) }.build()
        // use closes the response on every path, including the throw for an unsuccessful status.
        OkHttpClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            // The fixed name means each fetch overwrites the previous document.
            val file = File(context.cacheDir, "document.pdf")
            file.outputStream().use { response.body!!.byteStream().copyTo(it) }
            return file
        }
    }

    /** Each page of [file] as a bitmap [width] pixels wide. */
    fun render(file: File, width: Int): List<Bitmap> =
        PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
            (0 until renderer.pageCount).map { index ->
                renderer.openPage(index).use { page ->
                    Bitmap.createBitmap(width, (width.toLong() * page.height / page.width).toInt(), Bitmap.Config.ARGB_8888).also {
                        // The bitmap starts transparent, so it is filled white first to give pages
                        // a white background.
                        it.eraseColor(android.graphics.Color.WHITE)
                        // With no clip or transform, the page is scaled to fill the bitmap, whose
                        // height keeps the page's aspect ratio; for example, width 1080 and a 612
                        // by 792 page give a height of 1397.
                        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            }
        }
}
