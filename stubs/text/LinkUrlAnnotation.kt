// Stand-in for androidx.compose.ui.text.LinkAnnotation.Url as its Saver reads it.
package text

class LinkUrlAnnotation(@JvmField val url: String, @JvmField val styles: Any?)
