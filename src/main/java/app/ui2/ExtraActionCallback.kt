package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.bridge.WebAppController
import app.state.ColorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The "Choose an action" sheet's fourth button: pick a file (any type) for the page's file input.
 * The camera and video choices are cleared, the file picker opens (its result goes to the page's
 * file-path callback, PermissionResultHandler kind 11) and the sheet closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ExtraActionCallback(
    private val host: WebAppController,
    private val scope: CoroutineScope,
    private val chooserState: ColorState,
    private val dismissState: MutableState<Boolean>,
    private val videoState: MutableState<Boolean>,
    private val cameraState: MutableState<Boolean>,
    private val sheetState: SheetState,
) : () -> Unit {
    override fun invoke() {
        chooserState.prepare()
        updateCameraPermissionState(cameraState, false)
        videoState.value = false
        host.getPermissionFlow().fileRequest.launch("*/*")
        scope.launch { WebHideTask(sheetState, host, dismissState).execute() }
        chooserState.finish()
        chooserState.reset()
    }
}
