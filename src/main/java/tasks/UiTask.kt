package tasks

import android.webkit.CookieManager

/** Main-thread work of the JS interface. Kind 1: writes the WebView's cookies to storage now. */
class UiTask(val kind: Int) : Runnable {
    override fun run() {
        CookieManager.getInstance().flush()
    }
}
