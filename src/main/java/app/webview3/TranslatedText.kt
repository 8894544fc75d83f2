package app.webview3

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * The text shown for a configured label. A label "@string/<name>" shows the app's string resource
 * of that name in the device language (as written when there is none); any other label is shown
 * as written, and null shows nothing.
 */
@Composable
fun translatedText(text: String?): String {
    if (text.isNullOrEmpty()) return ""
    if (!text.startsWith("@string/")) return text
    val context = LocalContext.current
    val id = context.resources.getIdentifier(text.removePrefix("@string/"), "string", context.packageName)
    return if (id != 0) context.getString(id) else text
}
