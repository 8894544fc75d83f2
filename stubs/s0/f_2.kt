// Extension of androidx.compose.ui.graphics.drawscope.Fill; Fill.b is the object itself.
package s0

import androidx.compose.ui.graphics.drawscope.Fill

val Fill.b: Fill get() = Fill
