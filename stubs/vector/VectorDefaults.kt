// Binding: vector.VectorDefaults.defaultFillType is androidx.compose.ui.graphics.vector.DefaultFillType (NonZero).
package vector

import androidx.compose.ui.graphics.PathFillType

object VectorDefaults {
    val defaultFillType: PathFillType get() = PathFillType.NonZero
}
