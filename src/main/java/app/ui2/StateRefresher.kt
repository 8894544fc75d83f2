@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import androidx.compose.material3.SheetState

/**
 * Single pass-through; any result of show() is discarded.
 */
suspend fun stateRefresher(sheetState: SheetState) {
    sheetState.show()
}
