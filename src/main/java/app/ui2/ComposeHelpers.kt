package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bridge.WebAppController

/** The smaller pieces of the main screen's layout (PreviewContent). */
object ComposeHelpers {
    /** The page-load progress bar (the chrome client's progress, 0..100), hidden once loaded. */
    @Composable
    fun progress(paddingPx: Int, host: WebAppController) {
        val value = (host.progressState.value as? Int) ?: return
        if (value in 0..99) {
            LinearProgressIndicator(
                progress = { value / 100f },
                modifier = Modifier.fillMaxWidth().padding(top = paddingPx.dp).height(3.dp),
            )
        }
    }

    /** The floating preview item (webview3 renderPreviewItem). */
    @Composable
    fun renderPreviewItem(host: WebAppController) {
        app.webview3.renderPreviewItem(host)
    }

    /** Content under the bottom navigation: none by default. */
    @Composable
    fun bottomContent(host: WebAppController) {
    }

    /** The chat (Orufy Connect) footer: the chat SDK is a stand-in, so nothing is drawn. */
    @Composable
    fun footer(host: WebAppController) {
    }

    /** Extra content below the web view when the bottom bar has no items: none by default. */
    @Composable
    fun extraContent(host: WebAppController) {
    }
}
