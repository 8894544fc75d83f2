package app.ui2

import P.d1_2

/**
 * Single pass-through; any result of f() is discarded.
 */
suspend fun stateRefresher(repository: d1_2) {
    repository.f()
}
