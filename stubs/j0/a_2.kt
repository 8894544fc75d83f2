// Stands for androidx.compose.ui.Alignment.Companion: q = Center, n = TopCenter, t = BottomCenter,
// y = CenterHorizontally.
package j0

import androidx.compose.ui.Alignment

object a_2 {
    @JvmField val q: Alignment = Alignment.Center
    @JvmField val n: Alignment = Alignment.TopCenter
    @JvmField val t: Alignment = Alignment.BottomCenter
    @JvmField val y: Alignment.Horizontal = Alignment.CenterHorizontally
}
