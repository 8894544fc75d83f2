// Stands for androidx.compose.ui.graphics.RectangleShapeKt: RECTANGLE = RectangleShape (Java callers).
package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object Shapes {
    @JvmField
    val RECTANGLE: Shape = RectangleShape
}
