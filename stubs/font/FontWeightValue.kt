// Stand-in for androidx.compose.ui.text.font.FontWeight as the text Savers read it (weight).
package font

class FontWeightValue(@JvmField val weight: Int)
