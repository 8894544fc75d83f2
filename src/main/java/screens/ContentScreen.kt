/*
 * Draws one ContentEntry as a full-width padded column. ContentScreen is the restart form that
 * takes a Composer and hands a lambda calling ContentEntryView to callComposable; ContentEntryView
 * draws the title and, below it, the detail in gray.
 */
@file:JvmName("ContentScreenKt")

package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import composeinterop.callComposable
import content.ContentEntry

/** One content entry shown as a title and its detail line (the restart form the Java lambda calls). */
fun ContentScreen(entry: ContentEntry, composer: Composer, changed: Int, defaults: Int) =
    callComposable(composer) { ContentEntryView(entry) }

@Composable
fun ContentEntryView(entry: ContentEntry) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp)) {
        // A null title still gives a Text with an empty string, while a null detail leaves out the
        // second Text entirely.
        Text(text = entry.title ?: "", fontWeight = FontWeight.Medium)
        entry.detail?.let { Text(text = it, color = Color.Gray) }
    }
}
