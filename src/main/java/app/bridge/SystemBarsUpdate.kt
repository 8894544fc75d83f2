package app.bridge

import com.evrodex.MainActivity
import com.evrodex.common_method_util.CommonMethodsUtil

/**
 * Re-applies the configured bar colours when the keyboard shows or hides (postSystemBarsUpdate).
 * Full screen keeps its hidden bars.
 */
class SystemBarsUpdate(val activity: MainActivity, val isKeyboardVisible: Boolean) : Runnable {
    override fun run() {
        if (CommonMethodsUtil.fullScreenCheck) return
        val status = CommonMethodsUtil.statusBarColor
        val navigation = CommonMethodsUtil.navigationBarColor
        try {
            setWindowBarColors(activity, status, navigation, true)
        } catch (e: IllegalArgumentException) {
            // A colour the config holds that Color.parseColor refuses: bars stay as they are.
        }
    }
}
