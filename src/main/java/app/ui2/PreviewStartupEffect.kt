/*
 * Only when the config's startup flag is true, posts a PreviewReadyTask with argument 1 to the
 * main looper with zero delay.
 */
package app.ui2

import android.os.Handler
import android.os.Looper
import app.bridge.WebAppController
import app.navigation.PreviewReadyTask

class PreviewStartupEffect(val previewState: WebAppController) {
    fun run() {
        if (previewState.appConfig().startupTaskEnabled == true) {
            Handler(Looper.getMainLooper()).postDelayed(PreviewReadyTask(previewState, 1), 0L)
        }
    }
}
