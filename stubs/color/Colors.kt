// Binding: color.Colors holds androidx.compose.ui.graphics.Color constants.
package color

import androidx.compose.ui.graphics.Color

object Colors {
    val black: Color get() = Color.Black
}
