// Stand-in for androidx.compose.foundation.layout's internal maybeCachedBoxMeasurePolicy(alignment,
// propagateMinConstraints): a Box measure policy (children stacked, placed by the alignment).
package app.ui.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.IntSize

object BoxPolicies {
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        MeasurePolicy { measurables, constraints ->
            val childConstraints = if (propagateMinConstraints) constraints else constraints.copy(minWidth = 0, minHeight = 0)
            // Every child gets the same constraints and the box's alignment, unlike Compose's Box,
            // which honours matchParentSize and per-child align modifiers.
            val placeables = measurables.map { it.measure(childConstraints) }
            val width = maxOf(constraints.minWidth, placeables.maxOfOrNull { it.width } ?: 0)
            val height = maxOf(constraints.minHeight, placeables.maxOfOrNull { it.height } ?: 0)
            layout(width, height) {
                placeables.forEach { placeable ->
                    val position = alignment.align(
                        IntSize(placeable.width, placeable.height),
                        IntSize(width, height),
                        layoutDirection,
                    )
                    placeable.place(position)
                }
            }
        }
}
