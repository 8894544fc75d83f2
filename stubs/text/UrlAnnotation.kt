// Stand-in for androidx.compose.ui.text.UrlAnnotation as the annotation-range Saver tells it apart.
package text

class UrlAnnotation(@JvmField val url: String)
