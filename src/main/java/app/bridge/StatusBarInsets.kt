package app.bridge

import android.view.WindowInsetsController

/**
 * Status-bar icons for a bar colour (API 30+): a light colour (setLight) needs dark icons, a
 * dark colour (setDark) light icons.
 */
object StatusBarInsets {
    @JvmStatic
    fun setLight(controller: WindowInsetsController) {
        controller.setSystemBarsAppearance(
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
        )
    }

    @JvmStatic
    fun setDark(controller: WindowInsetsController) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
    }
}
