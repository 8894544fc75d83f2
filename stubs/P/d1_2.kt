// Extension of androidx.compose.material3.SheetState: e is its draggable offsets.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package P

import androidx.compose.material3.SheetState

/** The sheet's draggable offsets as its predictive-back code reads them (e.j.e() = requireOffset()). */
val SheetState.e: SheetOffsets get() = SheetOffsets(this)

/** Stand-in for the sheet's anchored-draggable state: j.e() is the current offset. */
class SheetOffsets(private val state: SheetState) {
    val j: SheetOffsets get() = this
    fun e(): Float = state.requireOffset()
}
