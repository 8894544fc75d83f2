// Extensions of androidx.compose.ui.graphics.drawscope.Stroke: d cap code (0 butt, 1 round,
// 2 square), e join code (0 miter, 1 round, 2 bevel).
package s0

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

val Stroke.d: Int
    get() = when (cap) {
        StrokeCap.Round -> 1
        StrokeCap.Square -> 2
        else -> 0
    }
val Stroke.e: Int
    get() = when (join) {
        StrokeJoin.Round -> 1
        StrokeJoin.Bevel -> 2
        else -> 0
    }

