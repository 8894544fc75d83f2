package app.bridge

import android.util.Log
import android.widget.Toast

/**
 * UI work the bridge posts to the main thread. Codes 7-16 follow a component hidden by the page
 * (DispatchRunnable 16 already cleared its visibility flag): 7 header, 8 floating action menu,
 * 9 Meta ads, 10 secondary navigation, 11 AdMob, 13 floating button, 14 connect, 15 bottom
 * navigation (the bar is no longer drawn), 16 advanced bottom navigation; the others ask the main
 * screen to lay out again.
 * Code 18: the "Print Completed" toast after a print.
 */
class BridgeUiTask(val bridge: WebBridge, val code: Int) : Runnable {
    override fun run() {
        when (code) {
            18 -> Toast.makeText(bridge.hostActivity, "Print Completed", Toast.LENGTH_LONG).show()
            15 -> bridge.controller.webState.bottomNavVisible.value = false
            else -> {
                Log.d("BridgeUiTask", "component hidden, code $code")
                bridge.controller.rootLayout.requestLayout()
            }
        }
    }
}
