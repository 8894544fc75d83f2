// Stands for androidx.compose.ui.graphics.drawscope.Stroke: b width, c miter, d cap code
// (0 butt, 1 round, 2 square), e join code (0 miter, 1 round, 2 bevel).
package s0

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

typealias g_2 = Stroke

val Stroke.b: Float get() = width
val Stroke.c: Float get() = miter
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

/** Stroke(width, miter, cap code, join code) in compiled form (the last argument is the $default mask). */
fun g_2(width: Float, miter: Float, cap: Int, join: Int, mask: Int): Stroke = Stroke(
    width = width,
    miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
    cap = when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
    join = when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
)
