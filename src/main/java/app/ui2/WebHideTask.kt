@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import app.bridge.WebAppController
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

suspend fun webHideTask(sheetState: SheetState, host: WebAppController, flag: MutableState<Boolean>) {
    sheetState.hide()
    // Cleared only after hide() returns; if hide() throws, flag keeps its value.
    flag.value = false
}

/** The sheet step as an object (webHide, e.g. launched from PermissionRequestCallback). */
class WebHideTask(
    private val sheetState: SheetState,
    private val host: WebAppController,
    private val flag: MutableState<Boolean>,
) {
    suspend fun execute() = webHideTask(sheetState, host, flag)
}
