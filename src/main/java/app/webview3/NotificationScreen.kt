/*
 * Shows the stored notifications as a tappable list and opens one when tapped. show keeps a store,
 * a row count and a cursor in remembered state and hands all three to CursorPoller. readRows turns
 * the current cursor into NotificationRow objects in reverse cursor order. Each row's tap builds a
 * NotificationTapAction of kind 0, which calls back into open. open records the notification's
 * url, then either launches the deep link and pops the back stack or runs the fallback the row
 * supplied.
 */
package app.webview3

import android.database.Cursor
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bridge.WebAppController
import app.webview2.NotificationStore
import app.webview2.CursorPoller
import app.webview2.NotificationTapAction
import app.webview2.NotificationEntry

/**
 * The notification screen (route "notificationScreen/{url}"): the notifications the app received,
 * newest first, read from the local store (NotificationStore, CursorPoller) every second. A tap (NotificationTapAction) marks
 * the notification read and opens its deep link; without one the main screen's page is opened.
 */
object NotificationScreen {

    /** One row of the notification store. */
    class NotificationRow(val title: String?, val body: String?, val url: String?, val deepLink: String?)

    /** The screen; [url] is the route's argument (the link that opened it, or the launch URL). */
    @Composable
    fun show(host: WebAppController, url: String?) {
        val context = host.context
        /**
         * The store holder is created once per host and keys both effects below. A new host
         * therefore restarts polling and closes the cursor held until then.
         */
        val holder = remember(host) { mutableStateOf<Any?>(NotificationStore(context)) }
        /**
         * Starts at -1, a value that no real row count can equal.
         */
        val count = remember { mutableIntStateOf(-1) }
        val cursor = remember { mutableStateOf<Any?>(null) }
        // The store is read again whenever its row count changes (checked every second).
        LaunchedEffect(holder) { CursorPoller(count, holder, cursor).poll() }
        /**
         * When the screen leaves composition or the holder changes, the cursor held at that moment
         * is closed.
         */
        DisposableEffect(holder) { onDispose { (cursor.value as Cursor?)?.close() } }
        /**
         * Rows are read again only when the cursor object changes. A null cursor gives an empty
         * list.
         */
        val rows = remember(cursor.value) { (cursor.value as Cursor?)?.let { readRows(it) } ?: emptyList() }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                Text("Notifications", fontSize = 20.sp, fontWeight = FontWeight.Bold, color = Color(0xFF111111))
            }
            HorizontalDivider()
            // An empty list, including the time before any cursor is set, shows the empty-state
            // text instead of the LazyColumn.
            if (rows.isEmpty()) {
                render()
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(rows) { row ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                // No deep link: back to the page behind the list.
                                .pointerInput(row) {
                                    // pointerInput is keyed on the row, so a changed row restarts
                                    // the detector with its new values. The fallback pops back to
                                    // the page behind the list when the entry has no deep link.
                                    detectTapGestures(onTap = NotificationTapAction(host, NotificationEntry(row.url, row.deepLink), { host.navController?.popBackStack() }, 0))
                                }
                                .padding(16.dp),
                        ) {
                            Column {
                                Text(
                                    row.title ?: "",
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    color = Color(0xFF111111),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                                // A null or empty body leaves only the title line, which is still
                                // drawn, blank, when the title is null.
                                if (!row.body.isNullOrEmpty()) {
                                    Text(
                                        row.body,
                                        fontSize = 14.sp,
                                        color = Color(0xFF555555),
                                        maxLines = 3,
                                        overflow = TextOverflow.Ellipsis,
                                    )
                                }
                            }
                        }
                        HorizontalDivider()
                    }
                }
            }
        }
    }

    /** The empty list. */
    @Composable
    fun render() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("No notifications yet", fontSize = 15.sp, color = Color(0xFF777777))
        }
    }

    /**
     * Opens one notification: it is recorded as read, then its deep link opens (UrlLauncher) and
     * the notification screen closes; without a deep link [fallback] runs.
     */
    @JvmStatic
    fun open(host: WebAppController, request: NotificationEntry, fallback: () -> Any?) {
        // Recording happens first and only for a non-null url. A notification without a url is
        // still opened but not recorded.
        request.url?.let { NotificationStore(host.context).record(it) }
        // An empty deep link counts as missing, the same as null.
        val link = request.deepLink?.toString()
        if (link.isNullOrEmpty()) {
            fallback()
        } else {
            // After the link is launched the notification screen is popped. With a null
            // navController the pop is skipped.
            UrlLauncher.open(host, link)
            host.navController?.popBackStack()
        }
    }

    private fun readRows(cursor: Cursor): List<NotificationRow> {
        val rows = ArrayList<NotificationRow>()
        // Tries each candidate name in order and returns the first column index that exists. For a
        // cursor with only a "message" column, column("body", "message", "text") gives that
        // column's index. When no name exists the result is -1.
        fun column(vararg names: String): Int = names.map { cursor.getColumnIndex(it) }.firstOrNull { it >= 0 } ?: -1
        val title = column("title")
        val body = column("body", "message", "text")
        val url = column("url", "image", "id")
        val deepLink = column("deepLink", "deep_link", "link")
        // A column index of -1 or an SQL NULL both give null, so missing columns never reach
        // getString.
        fun value(index: Int): String? = if (index >= 0 && !cursor.isNull(index)) cursor.getString(index) else null
        // Reading from the last row backwards reverses the cursor order: cursor rows A, B, C
        // become the list C, B, A. An empty cursor makes moveToLast return false, and the list
        // stays empty.
        if (cursor.moveToLast()) {
            do {
                rows.add(NotificationRow(value(title), value(body), value(url), value(deepLink)))
            } while (cursor.moveToPrevious())
        }
        return rows
    }
}
