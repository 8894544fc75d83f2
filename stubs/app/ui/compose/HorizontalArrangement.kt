// Stand-in for androidx.compose.foundation.layout.Arrangement.Horizontal in the compiled call form of
// the lazy-grid internals (spacing(), arrange(density, total, sizes, direction, out)).
package app.ui.compose

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

interface HorizontalArrangement {
    fun spacing(): Dp
    fun arrange(density: Density, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray)
}
