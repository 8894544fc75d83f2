// Binding glue: vector.VectorPath holds the arguments of ImageVector.Builder.addPath in their
// compiled order (name, nodes, fillType, fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth,
// strokeLineCap, strokeLineJoin, strokeLineMiter, trimPathStart, trimPathEnd, trimPathOffset).
package vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.PathNode

class VectorPath(
    val name: String,
    val nodes: List<PathNode>,
    val fillType: Int,
    val fill: Brush?,
    val fillAlpha: Float,
    val stroke: Brush?,
    val strokeAlpha: Float,
    val strokeLineWidth: Float,
    val strokeLineCap: Int,
    val strokeLineJoin: Int,
    val strokeLineMiter: Float,
    val trimPathStart: Float,
    val trimPathEnd: Float,
    val trimPathOffset: Float,
)
