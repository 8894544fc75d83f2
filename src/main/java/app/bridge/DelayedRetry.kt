/*
 * Waits 1.5 seconds and then asks the status bar controller to refresh.
 */
package app.bridge

import kotlinx.coroutines.delay
import app.statusbar.StatusBarController

class DelayedRetry(val controller: StatusBarController) {
    suspend fun run() {
        delay(1500L)
        StatusBarController.refresh(controller)
    }
}
