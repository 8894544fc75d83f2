@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import app.bridge.WebAppController
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

suspend fun webCloseTask(sheetState: SheetState, host: WebAppController, flag: MutableState<Boolean>) {
    sheetState.hide()
    // Cleared only after hide() returns; if hide() throws, flag keeps its value.
    flag.value = false
}

/** The sheet step as an object (webClose, e.g. launched from PermissionRequestCallback). */
class WebCloseTask(
    private val sheetState: SheetState,
    private val host: WebAppController,
    private val flag: MutableState<Boolean>,
) {
    suspend fun execute() = webCloseTask(sheetState, host, flag)
}
