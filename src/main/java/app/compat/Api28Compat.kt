package app.compat

import android.view.WindowManager

/** API 28+: lets full-screen content reach into the display cutout (short edges). */
object Api28Compat {
    @JvmStatic
    fun applyLayoutParams(params: WindowManager.LayoutParams) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
