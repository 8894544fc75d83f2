@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import app.bridge.WebAppController
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

suspend fun webResetTask(sheetState: SheetState, host: WebAppController, flag: MutableState<Boolean>) {
    sheetState.hide()
    // Cleared only after hide() returns; if hide() throws, flag keeps its value.
    flag.value = false
}
