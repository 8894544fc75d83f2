// Binding: graphics.PathNodeBuilder is androidx.compose.ui.graphics.vector.PathBuilder with its node
// list exposed for adding (the compiled code adds some nodes itself).
package graphics

import androidx.compose.ui.graphics.vector.PathNode

class PathNodeBuilder(flags: Int) {
    val nodes: ArrayList<PathNode> = ArrayList(32)

    fun lineTo(x: Float, y: Float): PathNodeBuilder {
        nodes.add(PathNode.LineTo(x, y))
        return this
    }

    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): PathNodeBuilder {
        nodes.add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))
        return this
    }
}
