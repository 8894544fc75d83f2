// Stands for androidx.compose.ui.graphics.drawscope.Fill; f_2.b is the object itself.
package s0

import androidx.compose.ui.graphics.drawscope.Fill

typealias f_2 = Fill

val Fill.b: Fill get() = Fill
