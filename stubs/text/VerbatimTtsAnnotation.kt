// Stand-in for androidx.compose.ui.text.VerbatimTtsAnnotation as the annotation-range Saver tells it apart.
package text

class VerbatimTtsAnnotation(@JvmField val verbatim: String)
