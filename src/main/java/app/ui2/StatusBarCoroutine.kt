package app.ui2

import android.content.res.Configuration
import android.os.Build
import androidx.lifecycle.Observer
import app.bridge.WebAppController
import app.bridge.applySystemBarColorsDefault
import app.bridge.setWindowBarColors
import com.evrodex.common_method_util.CommonMethodsUtil

/**
 * No observer is added when configurationWatcher or its configuration is null; observation is
 * bound to the activity lifecycle.
 */
suspend fun statusBarCoroutine(dataObject:WebAppController) {

    // Overlay the webView by the status bar and adjust system status bar icons and color as per
    // system theme
    val overlayOff = dataObject.settings()?.statusBarOverlay != true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    if (overlayOff) {
        // Overlay disabled on API level 30 and above
        val statusBarColor = CommonMethodsUtil.statusBarColor
        // This branch is taken only on API 30 and above when overlay is off; the navigation bar
        // color is passed first.
        applySystemBarColorsDefault(
            CommonMethodsUtil.navigationBarColor,
            statusBarColor,
            dataObject.activity
        )
    } else {
        // Overlay enabled or lower api level
        setWindowBarColors(
            dataObject.contextActivity,
            CommonMethodsUtil.statusBarColor,
            CommonMethodsUtil.navigationBarColor, true
        )
    }


    // Observe configuration changes (e.g. orientation), so that colors are set according to it
    dataObject.configurationWatcher?.configuration?.observe(
        dataObject.activity,
        Observer<Configuration> {
            // Every configuration change reapplies the colors through the branch that ran first.
            if (overlayOff) {
                applySystemBarColorsDefault(CommonMethodsUtil.navigationBarColor, CommonMethodsUtil.statusBarColor, dataObject.activity)
            } else {
                setWindowBarColors(
                    dataObject.contextActivity,
                    CommonMethodsUtil.statusBarColor,
                    CommonMethodsUtil.navigationBarColor, true
                )
            }
        }
    )
}
