// Stands for androidx.compose.ui.graphics.Brush.Companion factories: s = linearGradient(colors),
// u = radialGradient(colorStops).
package S6

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object a_2 {
    @JvmStatic
    fun s(colors: List<Color>): Brush = Brush.linearGradient(colors)

    @JvmStatic
    fun u(vararg colorStops: Pair<Float, Color>): Brush = Brush.radialGradient(*colorStops)
}
