// Stand-in for androidx.compose.ui.text.LinkAnnotation.Clickable as its Saver reads it.
package text

class ClickableAnnotation(@JvmField val tag: String, @JvmField val styles: Any?)
