// Stand-in for androidx.compose.ui.text.font.FontSynthesis as the text Savers read it (value).
package font

class FontSynthesisValue(@JvmField val value: Int)
