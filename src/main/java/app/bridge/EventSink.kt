package app.bridge

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.evrodex.config.DownloadRequest
import app.ui2.MainScreenContent
import app.ui2.MainScreenRouter
import com.evrodex.MainActivity
import composeinterop.callComposable
import kotlinx.coroutines.delay
import java.net.URLDecoder

/**
 * The slot of a feature manager the host holds (passcode, in-app update, downloads, and the
 * features AppInitCoroutine switches on). show/showIn/showUrl draw the route's plain screen.
 */
open class EventSink {
    /** The passcode screen (RouteContent 0): the first code entered is kept, later ones must match it. */
    @Suppress("UNUSED_PARAMETER")
    open fun show(kind: Int, composer: Composer) = callComposable(composer) {
        val context = LocalContext.current
        val prefs = context.getSharedPreferences("passcode_prefs", Context.MODE_PRIVATE)
        val saved = prefs.getString("passcode", null)
        val code = remember { mutableStateOf("") }
        val message = remember { mutableStateOf(if (saved == null) "Choose a passcode" else "Enter your passcode") }
        MainScreenContent.MessageScreen("Passcode", message.value, "OK", {
            when {
                code.value.isEmpty() -> Unit
                saved == null -> prefs.edit().putString("passcode", code.value).apply().also { close(context) }
                saved == code.value -> close(context)
                else -> message.value = "Wrong passcode"
            }
        }) {
            OutlinedTextField(
                value = code.value,
                onValueChange = { code.value = it.filter(Char::isDigit) },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                modifier = Modifier.padding(top = 16.dp),
            )
        }
    }

    /** The in-app update screen (RouteContent 2): Update opens the app's store page, Later goes on. */
    @Suppress("UNUSED_PARAMETER")
    open fun showIn(context: Context, composer: Composer, changed: Int) = callComposable(composer) {
        MainScreenContent.MessageScreen("Update available", "A new version of this app is available.", "Update", {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }) {
            TextButton(onClick = { close(context) }) { Text("Later") }
        }
    }

    /**
     * Hands the file the page asked for to the system's DownloadManager: saved in the public
     * Downloads folder with the page's user agent and cookies, a notification when it completes.
     * Its id is kept for the download screen.
     */
    open fun download(context: Context, request: DownloadRequest, userAgent: String?, mimeType: String?) {
        val url = request.url ?: return
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val id = manager.enqueue(
            DownloadManager.Request(Uri.parse(url))
                .setTitle(request.fileName)
                .setMimeType(mimeType)
                .addRequestHeader("User-Agent", userAgent)
                .apply { CookieManager.getInstance().getCookie(url)?.let { addRequestHeader("Cookie", it) } }
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, request.fileName)
        )
        val prefs = context.getSharedPreferences("download_prefs", Context.MODE_PRIVATE)
        prefs.edit().putStringSet("ids", prefs.getStringSet("ids", emptySet())!! + id.toString()).apply()
    }

    /** The downloads this app started, newest first: each file's name and its state. */
    fun downloads(context: Context): List<Pair<String, String>> {
        val ids = context.getSharedPreferences("download_prefs", Context.MODE_PRIVATE).getStringSet("ids", emptySet())!!
            .map { it.toLong() }.sortedDescending()
        if (ids.isEmpty()) return emptyList()
        val rows = HashMap<Long, Pair<String, String>>()
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).query(DownloadManager.Query().setFilterById(*ids.toLongArray())).use {
            while (it.moveToNext()) {
                val state = when (it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
                    DownloadManager.STATUS_RUNNING -> "running"
                    DownloadManager.STATUS_SUCCESSFUL -> "done"
                    DownloadManager.STATUS_FAILED -> "failed"
                    else -> "pending"
                }
                rows[it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))] =
                    (it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE)) ?: "") to state
            }
        }
        return ids.mapNotNull { rows[it] }
    }

    /** The download screen (RouteContent 12): the downloads list, [url] (a file name) the one just started. */
    @Suppress("UNUSED_PARAMETER")
    open fun showUrl(url: String?, composer: Composer, changed: Int) = callComposable(composer) {
        val context = LocalContext.current
        val name = url?.let { URLDecoder.decode(it, "UTF-8") }
        val downloads = remember { mutableStateOf(downloads(context)) }
        // The states DownloadManager reports are read again every second.
        LaunchedEffect(Unit) {
            while (true) {
                delay(1000L)
                downloads.value = downloads(context)
            }
        }
        MainScreenContent.MessageScreen("Downloads", if (downloads.value.isEmpty()) "No downloads yet" else "", null, {}) {
            Column(modifier = Modifier.padding(top = 16.dp)) {
                downloads.value.forEach { (file, state) ->
                    Text("$file: $state", fontWeight = if (file == name) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
    }

    /** Back to the main screen the route was opened from, else on to the start screen. */
    private fun close(context: Context) {
        val host = (context as? MainActivity)?.dataObject ?: return
        if (host.navController?.previousBackStackEntry?.destination?.route == "mainScreen") {
            host.navController?.popBackStack()
        } else {
            MainScreenRouter.routeToStartScreen(host)
        }
    }

    companion object {
        /** Hides what the sinks of this host show over the main screen (the plain sinks show nothing). */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun hide(host: WebAppController) {
        }
    }
}
