// Stand-in for androidx.compose.ui.graphics.Shadow as the text Savers read it (packed color and offset, blur).
package graphics

class ShadowSpec(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val blurRadius: Float)
