// Stand-in for androidx.compose.ui.text.style.TextIndent as its Saver reads it (packed text units).
package style

class TextIndentValue(@JvmField val firstLine: Long, @JvmField val restLine: Long)
