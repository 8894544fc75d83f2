// Stand-in for androidx.compose.ui.graphics.Color boxed from its packed value, as the text Savers use it.
package graphics

class PackedColor(@JvmField val packed: Long)
