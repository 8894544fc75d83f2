// Stand-in for androidx.compose.ui.text's internal StringAnnotation (value).
package text

class StringAnnotation(@JvmField val value: String)
