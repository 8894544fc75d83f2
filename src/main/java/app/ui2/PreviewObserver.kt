package app.ui2

import android.os.Handler
import android.os.Looper
import app.bridge.WebAppController

/**
 * Watches the page's load progress (livePreviewHolder.liveData, 0–100) while the splash waits:
 * once it reaches [percent], the splash is left for the start screen after [delayMs] at most
 * (routing happens once).
 */
class PreviewObserver(
    private val percent: Int,
    private val delayMs: Long,
    private val host: WebAppController,
) : (Any?) -> Any? {
    private var routed = false

    override fun invoke(value: Any?): Any? {
        val progress = value as? Int ?: return Unit
        if (!routed && progress >= percent) {
            routed = true
            MainScreenRouter.splashEnabled = false
            Handler(Looper.getMainLooper()).post {
                MainScreenRouter.leaveSplash(host)
            }
        }
        return Unit
    }
}
