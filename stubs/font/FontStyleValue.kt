// Stand-in for androidx.compose.ui.text.font.FontStyle as the text Savers read it (value).
package font

class FontStyleValue(@JvmField val value: Int)
