package app.statusbar

import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.bridge.StatusBarUpdater
import app.bridge.WebAppController
import com.evrodex.MainActivity

/**
 * Immersive full screen (config "fullScreen"): hides the system bars and brings them back to the
 * hidden state 1.5 s after the user swipes them in (StatusBarUpdater 1). API 30+ uses the insets
 * controller, older versions the legacy flags (StatusBarUpdater 2).
 */
class StatusBarController(val host: WebAppController, val activity: MainActivity) {

    /** Applies full screen now and follows the status bar's visibility from then on. */
    fun start() {
        if (host.insetsController == null) {
            host.insetsController = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        }
        refresh(this)
        val onVisibility = StatusBarUpdater(1, this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.window.decorView.setOnApplyWindowInsetsListener { view, insets ->
                onVisibility.invoke(insets.isVisible(WindowInsets.Type.statusBars()))
                view.onApplyWindowInsets(insets)
            }
        } else {
            @Suppress("DEPRECATION")
            activity.window.decorView.setOnSystemUiVisibilityChangeListener { flags ->
                onVisibility.invoke(flags and View.SYSTEM_UI_FLAG_FULLSCREEN == 0)
            }
        }
    }

    /** API 30+: hides the system bars; they show again transiently on a swipe. */
    fun applyApi30() {
        val controller = host.insetsController
            ?: WindowCompat.getInsetsController(activity.window, activity.window.decorView).also { host.insetsController = it }
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }

    /** Before API 30: the immersive flags (StatusBarUpdater 2). */
    fun applyLegacy() {
        StatusBarUpdater(2, this).invoke(true)
    }

    companion object {
        /** Applies full screen again (StatusBarUpdater 0). */
        @JvmStatic
        fun refresh(controller: StatusBarController) {
            StatusBarUpdater(0, controller).invoke(null)
        }
    }
}
