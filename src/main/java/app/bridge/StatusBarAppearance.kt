package app.bridge

import android.view.WindowInsetsController

/** The page's status-bar foreground: "light" gives light icons, "dark" dark icons (API 30+). */
object StatusBarAppearance {
    @JvmStatic
    fun applyLight(controller: WindowInsetsController) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
    }

    @JvmStatic
    fun applyDark(controller: WindowInsetsController) {
        controller.setSystemBarsAppearance(
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
        )
    }
}
