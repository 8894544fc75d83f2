@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import app.bridge.WebAppController
import P.d1_2
import P.c
import S.X_2

suspend fun webShowTask(repository: d1_2, host: WebAppController, flag: X_2) {
    repository.c()
    // Cleared only after c() returns; if c() throws, flag keeps its value.
    flag.value = false
}

/** The sheet step as an object (webShow, e.g. launched from PermissionRequestCallback). */
class WebShowTask(
    private val repository: d1_2,
    private val host: WebAppController,
    private val flag: androidx.compose.runtime.MutableState<Boolean>,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun execute() = webShowTask(repository, host, flag as X_2)
}
