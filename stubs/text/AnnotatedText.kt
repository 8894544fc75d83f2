// Stand-in for androidx.compose.ui.text.AnnotatedString as its Saver reads it (text and annotation ranges).
package text

class AnnotatedText(@JvmField val text: String, @JvmField val ranges: List<AnnotationRange>)
