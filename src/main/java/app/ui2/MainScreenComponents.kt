package app.ui2

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bridge.WebAppController
import composeinterop.callComposable

/**
 * The main screen's building blocks as the compiled layouts call them (ContentLayoutLambda, the
 * restart lambdas): page loading, the onboarding texts and tab strip, the header and footer
 * containers, and the overlay and control panels.
 */
object MainScreenComponents {

    /** Loads [url] in [webView]. */
    @JvmStatic
    fun loadUrl(webView: WebView?, url: String) {
        webView?.loadUrl(url)
    }

    /**
     * Reloads the page: [url] when given, else the current page. [onDone] runs afterwards.
     * Marks the reload on the controller (signals.reload).
     */
    @JvmStatic
    fun reloadPage(host: WebAppController, url: String?, onDone: (() -> Unit)?) {
        val webView = host.getWebView()
        host.signals.reload.value = true
        if (!url.isNullOrBlank()) {
            webView?.loadUrl(url)
        } else {
            webView?.reload()
        }
        onDone?.invoke()
    }

    /** The onboarding screen's outer padding. */
    @JvmStatic
    fun withScreenPadding(modifier: Modifier): Modifier = modifier.statusBarsPadding().padding(horizontal = 16.dp, vertical = 12.dp)

    /** The onboarding title. */
    @JvmStatic
    @Composable
    fun TitleText(index: Int = 0, text: String, small: Boolean = false) {
        Text(
            text = text,
            fontSize = if (small) 20.sp else 26.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        )
    }

    /** The onboarding subtitle. */
    @JvmStatic
    @Composable
    fun SubtitleText(text: String, small: Boolean = false) {
        Text(
            text = text,
            fontSize = if (small) 14.sp else 16.sp,
            color = Color.DarkGray,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
        )
    }

    /** A row of tab labels ([tabs] rendered as text), the selected one bold; at the top or bottom. */
    @JvmStatic
    @Composable
    fun TabStrip(tabs: List<*>, selectedIndex: Int?, position: String = "Top") {
        if (tabs.isEmpty()) return
        val selected = remember(selectedIndex) { mutableStateOf(selectedIndex ?: 0) }
        Column(modifier = Modifier.fillMaxWidth()) {
            if (position != "Top") HorizontalDivider()
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                tabs.forEachIndexed { index, tab ->
                    Text(
                        text = tab?.toString() ?: "",
                        fontWeight = if (index == selected.value) FontWeight.Bold else FontWeight.Normal,
                        modifier = Modifier.clickable { selected.value = index }.padding(12.dp),
                    )
                }
            }
            if (position == "Top") HorizontalDivider()
        }
    }

    /** A labelled switch row. */
    @JvmStatic
    @Composable
    fun LabelRow(label: String, enabled: Boolean, text: String, size: Float) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = label, fontSize = size.sp, fontWeight = FontWeight.Medium)
                if (text.isNotEmpty()) Text(text = text, fontSize = (size - 2f).coerceAtLeast(10f).sp, color = Color.Gray)
            }
            Switch(checked = enabled, onCheckedChange = null)
        }
    }

    /** The header container (the cached FrameLayout) in the restart form (index, changed, composer, host). */
    @JvmStatic
    fun HeaderBar(index: Int, changed: Int, composer: Composer, host: WebAppController) =
        callComposable(composer) { ContainerView(host, header = true) }

    /** The footer container (the cached RelativeLayout) in the restart form. */
    @JvmStatic
    fun FooterBar(index: Int, changed: Int, composer: Composer, host: WebAppController) =
        callComposable(composer) { ContainerView(host, header = false) }

    /** The overlay layer of the main screen in the restart form. */
    @JvmStatic
    fun OverlayPanel(index: Int, changed: Int, composer: Composer, host: WebAppController) =
        callComposable(composer) { host.overlayLayer?.overlayContent() }

    /** The control layer of the main screen (its top layer). */
    @JvmStatic
    @Composable
    fun ControlPanel(host: WebAppController) {
        host.topLayer?.topContent()
    }

    @Composable
    private fun ContainerView(host: WebAppController, header: Boolean) {
        val height = remember { mutableStateOf<Any?>(0) }
        Box(modifier = Modifier.fillMaxWidth().background(Color.Transparent)) {
            androidx.compose.ui.viewinterop.AndroidView(
                factory = { context -> WebViewFactory(host, height, if (header) 1 else 2).invoke(context) as android.view.View },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
