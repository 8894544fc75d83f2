/*
 * Builds the bottom-sheet body that offers media choices: a fixed title above one row of buttons.
 * The camera, video and audio buttons appear only while their MutableState flags are true, and the
 * File button is always shown. Each media button gets its own PermissionRequestCallback, which
 * shares the controller, scope, sheet state and dismiss state and differs only in its action code.
 * The File button uses ExtraActionCallback instead. Because the three flags are read during
 * composition, changing any of them recomposes the row and adds or removes that button.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bridge.WebAppController
import app.state.ColorState
import kotlinx.coroutines.CoroutineScope

/**
 * This is an extension on ColumnScope, so it can only be called inside a Column, such as a modal
 * sheet's content slot.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.ChooseActionSheetContent(
    cameraEnabledState: MutableState<Boolean>,
    controller: ColorState,
    viewModel: WebAppController,
    scope: CoroutineScope,
    sheetState: SheetState,
    dismissCallback: MutableState<Boolean>,
    videoEnabledState: MutableState<Boolean>,
    audioEnabledState: MutableState<Boolean>
) {
    // The 200dp height includes 16dp of padding top and bottom, which leaves 168dp for the 41dp
    // title and the 70dp row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .padding(16.dp)
    ) {
        Text(
            text = "Choose an action",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp)
                .height(41.dp),
            color = Color.Black,
            fontSize = 20.sp
        )
        // Every shown button sits in a Box with weight 1f, so the boxes split the row width
        // equally. For example, with camera off and video and audio on, the three boxes (including
        // File) each get a third.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
        ) {
            if (cameraEnabledState.value) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    // A PermissionRequestCallback instance works as onClick because the class
                    // implements () -> Unit. Action 0 selects its image-capture branch, which
                    // checks the CAMERA permission.
                    IconButton(
                        onClick = PermissionRequestCallback(
                            controller = controller,
                            viewModel = viewModel,
                            scope = scope,
                            permissionState = dismissCallback,
                            dialogState = sheetState,
                            action = 0
                        ),
                        modifier = Modifier.size(50.dp)
                    ) {
                        Text(text = "Camera", fontSize = 12.sp, color = Color.Black)
                    }
                }
            }
            if (videoEnabledState.value) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    // Action 1 selects the video branch. This branch also records "video" as the
                    // pending file before asking for the camera permission.
                    IconButton(
                        onClick = PermissionRequestCallback(
                            controller = controller,
                            viewModel = viewModel,
                            scope = scope,
                            permissionState = dismissCallback,
                            dialogState = sheetState,
                            action = 1
                        ),
                        modifier = Modifier.size(63.dp)
                    ) {
                        Text(text = "Video", fontSize = 12.sp, color = Color.Black)
                    }
                }
            }
            if (audioEnabledState.value) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    // Action 2 has no dedicated case and reaches the callback's else branch, which
                    // handles audio with the RECORD_AUDIO permission.
                    IconButton(
                        onClick = PermissionRequestCallback(
                            controller = controller,
                            viewModel = viewModel,
                            scope = scope,
                            permissionState = dismissCallback,
                            dialogState = sheetState,
                            action = 2
                        ),
                        modifier = Modifier.size(63.dp)
                    ) {
                        Text(text = "Audio", fontSize = 12.sp, color = Color.Black)
                    }
                }
            }
            // This Box has no flag guard, so the row always contains at least the File button,
            // even when all three media flags are false.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                // ExtraActionCallback takes positional arguments, so they must follow its
                // constructor order. It also receives the video and camera flags, which the media
                // callbacks do not get.
                IconButton(
                    onClick = ExtraActionCallback(
                        viewModel,
                        scope,
                        controller,
                        dismissCallback,
                        videoEnabledState,
                        cameraEnabledState,
                        sheetState
                    ),
                    modifier = Modifier.size(60.dp)
                ) {
                    Text(text = "File", fontSize = 12.sp, color = Color.Black)
                }
            }
        }
    }
}
