// Stands for androidx.compose.ui.graphics top-level functions: colorFromArgb = Color(argb),
// rectangleShape = RectangleShape.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object Graphics {
    @JvmStatic
    fun colorFromArgb(argb: Int): Color = Color(argb)

    @JvmField
    val rectangleShape: Shape = RectangleShape
}
