// Binding: vector.Close.INSTANCE is androidx.compose.ui.graphics.vector.PathNode.Close.
package vector

import androidx.compose.ui.graphics.vector.PathNode

object Close {
    @JvmField
    val INSTANCE: PathNode = PathNode.Close
}
