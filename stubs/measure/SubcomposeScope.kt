// Stand-in for androidx.compose.ui.layout.SubcomposeMeasureScope as the compiled BoxWithConstraints /
// LazyLayout internals call it (subcompose with a compiled-form content lambda).
package measure

import androidx.compose.ui.unit.Density

interface SubcomposeScope : Density {
    fun subcompose(slotId: Any?, content: Any?): List<Any?>
}
