/*
 * Function object whose kind picks one of three status bar actions; it always returns Unit. Kind 0
 * ignores the argument and uses the controller's API 30 path or its legacy path, depending on the
 * device SDK. Kinds 1 and 2 need a non-null Boolean argument, or the cast throws. They act only
 * when the host's lazyHelper is ready or the config shows the status bar.
 */
package app.bridge

import android.os.Build
import android.view.View
import android.view.WindowManager
import android.view.WindowInsets
import androidx.lifecycle.lifecycleScope
import com.evrodex.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.compat.Api28Compat
import app.statusbar.StatusBarController

class StatusBarUpdater(
    private val kind: Int,
    val controller: StatusBarController,
) : (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        when (kind) {
            0 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    controller.applyApi30()
                } else {
                    controller.applyLegacy()
                }
            }
            1 -> {
                // Kind 1: true shows the status bars at once. False waits 1.5 seconds and then
                // refreshes the controller, as DelayedRetry does.
                val isAppearing = p0 as Boolean
                val hostActivity = controller.host as WebAppController
                if (hostActivity.lazyHelper.isReady() || hostActivity.appConfig.showStatusBar == true) {
                    if (isAppearing) {
                        hostActivity.insetsController?.show(WindowInsets.Type.statusBars())
                    } else {
                        // The delayed refresh is cancelled if the activity's lifecycle is
                        // destroyed before it runs.
                        hostActivity.hostActivity.lifecycleScope.launch {
                            delay(1500L)
                            StatusBarController.refresh(controller)
                        }
                    }
                }
            }
            else -> {
                val hostActivity = controller.host as WebAppController
                // Kind 2: only true changes the window, and false leaves it as it is.
                if (p0 as Boolean) {
                    val mainActivity = controller.activity as MainActivity
                    if (hostActivity.lazyHelper.isReady() || hostActivity.appConfig.showStatusBar == true) {
                        mainActivity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
                        // With immersive sticky, a swipe reveals the bars only for a moment before
                        // they hide again.
                        mainActivity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // Transparent colors mean that briefly revealed bars draw no solid
                        // background.
                        mainActivity.window.statusBarColor = mainActivity.resources.getColor(android.R.color.transparent)
                        mainActivity.window.navigationBarColor = mainActivity.resources.getColor(android.R.color.transparent)
                        // Guarded so that Api28Compat is reached only on API 28 (P) and newer.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            Api28Compat.applyLayoutParams(mainActivity.window.attributes)
                        }
                    }
                }
            }
        }
        // Unit satisfies the Any return type.
        return Unit
    }
}
