// Extensions of androidx.compose.material3.SheetState: c() = hide(), f() = show().
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package P

import androidx.compose.material3.SheetState

/** SheetState.hide() */
suspend fun SheetState.c() = hide()

/** SheetState.show() */
suspend fun SheetState.f() = show()

/** The sheet's draggable offsets as its predictive-back code reads them (e.j.e() = requireOffset()). */
val SheetState.e: SheetOffsets get() = SheetOffsets(this)

/** Stand-in for the sheet's anchored-draggable state: j.e() is the current offset. */
class SheetOffsets(private val state: SheetState) {
    val j: SheetOffsets get() = this
    fun e(): Float = state.requireOffset()
}
