// Binding glue: vector.GroupParams is a group on a VectorBuilder's stack; adding a VectorPath to its
// children adds that path to the underlying androidx ImageVector.Builder.
package vector

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector

class GroupParams(private val builder: ImageVector.Builder) {
    val children = Children()

    inner class Children {
        fun add(path: VectorPath): Boolean {
            // Adds straight to the builder's current group, not to a children list; codes other
            // than the named ones become NonZero, Butt or Miter.
            builder.addPath(
                pathData = path.nodes,
                pathFillType = if (path.fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
                name = path.name,
                fill = path.fill,
                fillAlpha = path.fillAlpha,
                stroke = path.stroke,
                strokeAlpha = path.strokeAlpha,
                strokeLineWidth = path.strokeLineWidth,
                strokeLineCap = when (path.strokeLineCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
                strokeLineJoin = when (path.strokeLineJoin) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
                strokeLineMiter = path.strokeLineMiter,
                trimPathStart = path.trimPathStart,
                trimPathEnd = path.trimPathEnd,
                trimPathOffset = path.trimPathOffset,
            )
            return true
        }
    }
}
