@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import P.f
import androidx.compose.material3.SheetState

/**
 * Single pass-through; any result of f() is discarded.
 */
suspend fun stateRefresher(repository: SheetState) {
    repository.f()
}
