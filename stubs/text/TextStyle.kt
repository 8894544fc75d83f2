// Binding: text.TextStyle is androidx.compose.ui.text.TextStyle.
package text

typealias TextStyle = androidx.compose.ui.text.TextStyle
