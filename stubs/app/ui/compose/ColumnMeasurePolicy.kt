// Stand-in for androidx.compose.foundation.layout's internal ColumnMeasurePolicy (what Column uses):
// a MeasurePolicy that stacks its children vertically with a vertical arrangement and a horizontal
// alignment (no weights). Java callers can hold it as ColumnMeasurePolicy or as MeasurePolicy.
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class ColumnMeasurePolicy(
    @JvmField val verticalArrangement: Arrangement.Vertical,
    @JvmField val horizontalAlignment: Alignment.Horizontal,
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        // Each child may use the full max height, while Compose's Column shrinks it by the height
        // earlier children took.
        val placeables = measurables.map { it.measure(childConstraints) }
        val spacing = verticalArrangement.spacing.roundToPx()
        val contentHeight = placeables.sumOf { it.height } + spacing * (placeables.size - 1).coerceAtLeast(0)
        val contentWidth = placeables.maxOfOrNull { it.width } ?: 0
        val width = contentWidth.coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = contentHeight.coerceIn(
            constraints.minHeight,
            if (constraints.hasBoundedHeight) constraints.maxHeight else contentHeight.coerceAtLeast(constraints.minHeight)
        )
        val sizes = IntArray(placeables.size) { placeables[it].height }
        val positions = IntArray(placeables.size)
        with(verticalArrangement) { arrange(height, sizes, positions) }
        return layout(width, height) {
            // Children are placed only by the column's alignment, unlike Compose's Column, which
            // honours a child's ColumnScope align modifier.
            placeables.forEachIndexed { index, placeable ->
                val x = horizontalAlignment.align(placeable.width, width, layoutDirection)
                placeable.place(x, positions[index])
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        other is ColumnMeasurePolicy && other.verticalArrangement == verticalArrangement &&
            other.horizontalAlignment == horizontalAlignment

    override fun hashCode(): Int = verticalArrangement.hashCode() * 31 + horizontalAlignment.hashCode()
}
