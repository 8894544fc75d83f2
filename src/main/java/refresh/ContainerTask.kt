package refresh

import android.webkit.WebView
import com.evrodex.web_view.CustomWebViewContainer

/**
 * The end of a popup WebView's slide-out (WebAppController.switchToNextWebView): kind 1 takes the
 * outgoing WebView out of the container and destroys it.
 */
class ContainerTask(
    val container: CustomWebViewContainer,
    val webView: WebView,
    val kind: Int,
) : Runnable {
    override fun run() {
        container.removeView(webView)
        webView.destroy()
    }
}
