// Stand-in for androidx.compose.ui.text.SpanStyle as the annotation-range Saver tells it apart.
package text

class SpanStyle
