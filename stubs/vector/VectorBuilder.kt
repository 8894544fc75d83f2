// Binding: vector.VectorBuilder is androidx.compose.ui.graphics.vector.ImageVector.Builder in its
// compiled-constructor form (defaultWidth/Height in dp, viewport, tint, blend mode, autoMirror,
// $default mask); groupStack and isConsumed give the compiled code the builder's state.
package vector

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

class VectorBuilder(
    defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) {
    private val builder = ImageVector.Builder(
        defaultWidth = defaultWidth.dp,
        defaultHeight = defaultHeight.dp,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        autoMirror = autoMirror,
    )

    var isConsumed: Boolean = false
        private set

    val groupStack: ArrayList<Any?> = arrayListOf(GroupParams(builder))

    fun build(): ImageVector {
        isConsumed = true
        return builder.build()
    }
}
