package app.scanner

import app.bridge.WebAppController
import app.dispatch2.SwitchFunction

/** Gets a scanned URL and opens it in [owner]'s WebView (SwitchFunction case 3). */
class UrlScanCallback(val owner: WebAppController) {
    fun onScanned(url: String) {
        SwitchFunction(3, this).invoke(url)
    }
}
