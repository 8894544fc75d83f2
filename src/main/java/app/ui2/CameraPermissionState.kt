package app.ui2

import androidx.compose.runtime.MutableState

/** Records whether the chooser's camera or video action is the one waiting for its result. */
fun updateCameraPermissionState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
