@file:JvmName("PageContentKt")

package app.webview3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.bridge.WebAppController
import composeinterop.callComposable

/**
 * Compiled-form entry of the page content (app.ui2.DispatchLambda, mode 2): runs [PageContentView]
 * through the caller's composer. [changed] is the caller's forced flag and [index] the page index.
 */
fun PageContent(index: Int, changed: Int, composer: Composer, host: WebAppController) {
    callComposable(composer) { PageContentView(host, index) }
}

/** The page itself: the controller's WebView layout filling the available space. */
@Composable
fun PageContentView(host: WebAppController, index: Int) {
    AndroidView(
        factory = { context -> host.createWebView(context) },
        modifier = Modifier.fillMaxSize(),
    )
}
