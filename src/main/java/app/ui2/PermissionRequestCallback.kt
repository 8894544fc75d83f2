/*
 * Turns a press in the action sheet into a media request. Action 0 requests an image, 1 a video,
 * and any other value audio. Each branch passes true to updateCameraPermissionState, then checks
 * the runtime permission against the WebView's context. If the permission is granted, it launches
 * the capture request; otherwise it launches a permission request. It then starts a sheet task in
 * scope without waiting for it, so the ColorState calls after it run before the task completes.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import android.widget.Toast
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.bridge.WebAppController
import app.state.ColorState

@OptIn(ExperimentalMaterial3Api::class)
class PermissionRequestCallback(
    private val controller: ColorState,
    private val viewModel: WebAppController,
    private val scope: CoroutineScope,
    private val permissionState: MutableState<Boolean>,
    private val dialogState: SheetState,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> {
                controller.prepare()
                updateCameraPermissionState(permissionState, true)
                // The !! makes this branch throw when getWebView returns null, so a WebView must
                // already exist before the sheet can be used.
                val view = viewModel.getWebView()!!
                // checkSelfPermission returns 0, which is PackageManager.PERMISSION_GRANTED, only
                // when CAMERA is already granted. Otherwise only the permission request is
                // launched here.
                val granted = ContextCompat.checkSelfPermission(view.context, "android.permission.CAMERA") == 0
                if (granted) {
                    viewModel.getPermissionFlow().imageRequest.launch("image")
                } else {
                    viewModel.getPermissionFlow().cameraRequest.launch("android.permission.CAMERA")
                }
                // The image branch runs WebCloseTask, while the video branch runs WebHideTask and
                // the audio branch WebShowTask.
                scope.launch { WebCloseTask(dialogState, viewModel, permissionState).execute() }
                controller.prepare()
                controller.finish()
                controller.reset()
            }

            1 -> {
                controller.prepare()
                updateCameraPermissionState(permissionState, true)
                val view = viewModel.getWebView()!!
                val granted = ContextCompat.checkSelfPermission(view.context, "android.permission.CAMERA") == 0
                if (granted) {
                    viewModel.getPermissionFlow().imageRequest.launch("video")
                } else {
                    // Only the video branch sets pendingFile before requesting the camera
                    // permission. The image branch leaves it as it was.
                    viewModel.getPermissionFlow().pendingFile = "video"
                    viewModel.getPermissionFlow().cameraRequest.launch("android.permission.CAMERA")
                }
                scope.launch { WebHideTask(dialogState, viewModel, permissionState).execute() }
                controller.prepare()
                controller.finish()
                controller.reset()
            }

            else -> {
                controller.prepare()
                updateCameraPermissionState(permissionState, true)
                val view = viewModel.getWebView()
                val permissionFlow = viewModel.getPermissionFlow()
                val granted = ContextCompat.checkSelfPermission(view!!.context, "android.permission.RECORD_AUDIO") == 0
                if (granted) {
                    try {
                        permissionFlow.audioRequest.launch("audio")
                    } catch (exception: Exception) {
                        var audioCallback = permissionFlow.audioCallback
                        audioCallback?.onReceiveValue(null)

                        Toast.makeText(
                            viewModel.contextActivity,
                            "No voice recorder application found on device.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    var audioPermissionValue = permissionFlow.fileLauncher
                    audioPermissionValue?.launch("android.permission.RECORD_AUDIO")
                }
                scope.launch { WebShowTask(dialogState, viewModel, permissionState).execute() }
                controller.prepare()
                val resultChannel = controller.resultChannel
                // Unlike the other two branches, audio ends by setting resultChannel to true
                // instead of calling finish and reset.
                resultChannel.value = true
            }
        }
    }

}
