@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import P.d1_2
import P.f

/**
 * Single pass-through; any result of f() is discarded.
 */
suspend fun stateRefresher(repository: d1_2) {
    repository.f()
}
