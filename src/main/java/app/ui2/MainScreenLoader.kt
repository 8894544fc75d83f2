/*
 * Waits on the host's preview gate, completing it with true itself when the live preview activity
 * is visible, then either routes a pending launch to the start screen or runs the startup tasks.
 */
package app.ui2

import androidx.lifecycle.Lifecycle
import app.bridge.WebAppController
import com.evrodex.MainActivity
import com.evrodex.common_method_util.CommonMethodsUtil

suspend fun mainScreenLoader(host: WebAppController, activity: MainActivity) {
    if (CommonMethodsUtil.livePreviewActivityVisibleState){
        if (!host.previewFlow.isCompleted){
            host.previewFlow.complete(true)
        }
    }
    // A false result ends the function with neither routing nor startup tasks.
    if (host.previewFlow.await()) {  // suspends, no polling
        if (host.pendingLaunch != null) {
            // Straight on to the start screen, through its checks (expiry, paywall stay in force).
            host.navController?.let { MainScreenRouter.routeToStartScreen(host) }
        } else {
            // Exceptions from the startup tasks are printed and swallowed.
            try {
                if (activity.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    MainScreenRouter.runStartupTasks(host)
                } else {
                    MainScreenRouter.runStartupTasks(host)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
