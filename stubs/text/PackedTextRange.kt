// Stand-in for androidx.compose.ui.text.TextRange boxed from its packed value.
package text

class PackedTextRange(@JvmField val packed: Long)
