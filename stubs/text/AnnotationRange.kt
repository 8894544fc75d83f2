// Stand-in for androidx.compose.ui.text.AnnotatedString.Range as its Saver reads it.
package text

class AnnotationRange(@JvmField val item: Any?, @JvmField val start: Int, @JvmField val end: Int, @JvmField val tag: String)
