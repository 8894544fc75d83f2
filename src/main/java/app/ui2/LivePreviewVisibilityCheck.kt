/*
 * Once a preview is pending, waits delayMillis, then handles it if the live-preview activity is
 * visible or the current route is "splashScreen". Handling clears PreviewController.pending, calls
 * handleVisibility and posts the host activity to livePreview.
 */
package app.ui2

import com.evrodex.common_method_util.CommonMethodsUtil
import kotlinx.coroutines.delay
import app.bridge.WebAppController

class LivePreviewVisibilityCheck(
    private val delayMillis: Long,
    private val viewModel: WebAppController
) {

    suspend fun run() {
        if (!PreviewController.pending) return

        delay(delayMillis)

        val allowed = CommonMethodsUtil.getLivePreviewActivityVisibleState() ||
                viewModel.navController?.currentBackStackEntry?.destination?.route == "splashScreen"
        if (!allowed) {
            return
        }

        // The flag is checked again because it may have been cleared during the delay. Clearing it
        // before handling keeps a concurrent run from repeating the work.
        if (PreviewController.pending) {
            PreviewController.pending = false
            if (CommonMethodsUtil.getLivePreviewActivityVisibleState()) {
                viewModel.isSplashLoaded
            }
            PreviewController.handleVisibility(viewModel)
            viewModel.livePreview?.activityLiveData?.value = viewModel.getHostActivity()
        }
    }
}
