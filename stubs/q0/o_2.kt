// Stands for androidx.compose.ui.graphics.Brush.
package q0

import androidx.compose.ui.graphics.Brush

typealias o_2 = Brush
