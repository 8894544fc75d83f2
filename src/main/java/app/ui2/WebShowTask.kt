@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import app.bridge.WebAppController
import P.c
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

suspend fun webShowTask(repository: SheetState, host: WebAppController, flag: MutableState<Any?>) {
    repository.c()
    // Cleared only after c() returns; if c() throws, flag keeps its value.
    flag.value = false
}

/** The sheet step as an object (webShow, e.g. launched from PermissionRequestCallback). */
class WebShowTask(
    private val repository: SheetState,
    private val host: WebAppController,
    private val flag: androidx.compose.runtime.MutableState<Boolean>,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun execute() = webShowTask(repository, host, flag as MutableState<Any?>)
}
