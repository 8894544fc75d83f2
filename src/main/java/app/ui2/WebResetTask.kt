@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import app.bridge.WebAppController
import P.c
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

suspend fun webResetTask(repository: SheetState, host: WebAppController, flag: MutableState<Any?>) {
    repository.c()
    // Cleared only after c() returns; if c() throws, flag keeps its value.
    flag.value = false
}
