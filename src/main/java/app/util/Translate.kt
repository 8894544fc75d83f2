package app.util

import androidx.compose.runtime.Composable
import app.webview3.translatedText

/** Label localisation for the tab bar and its menu; the same rule as the bottom navigation's. */
@Composable
fun translate(text: String?): String = translatedText(text)
