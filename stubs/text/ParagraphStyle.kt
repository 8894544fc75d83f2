// Stand-in for androidx.compose.ui.text.ParagraphStyle as the annotation-range Saver tells it apart.
package text

class ParagraphStyle
