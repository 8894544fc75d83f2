package app.webview3

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bridge.WebAppController
import app.model.PageDesign
import app.webbridge.ActionLambda
import config.AppSettings
import config.OnboardingConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * The onboarding pages in a horizontal pager over the configured background, with the page dots
 * below. A page's button card (its container) acts by its action: "next" moves to the next page
 * (finishing on the last one), "previous"/"back" moves back, anything else ("skip", "finish", …)
 * finishes onboarding through [onFinishClicked]. A tap on a dot moves the pager to that page.
 */
@Composable
fun onboardingPager(
    dataObject: WebAppController,
    onboardingConfig: MutableState<OnboardingConfig?>,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    onFinishClicked: (PageDesign) -> Unit,
    pageCount: MutableIntState,
    showLivePreviewSettings: MutableState<Boolean>,
) {
    val pages = onboardingConfig.value?.pages.orEmpty()
    // A live-preview config can change the number of pages while the screen is shown.
    LaunchedEffect(pages.size) {
        pageCount.intValue = pages.size
    }
    val background = onboardingConfig.value?.backgroundColor ?: "#FFFFFF"
    val onButton: (PageDesign) -> Unit = { design ->
        val current = pagerState.currentPage
        when (design.action?.lowercase()) {
            "next" -> if (current < pageCount.intValue - 1) {
                coroutineScope.launch { pagerState.animateScrollToPage(current + 1) }
            } else {
                onFinishClicked(design)
            }
            "previous", "back" -> if (current > 0) {
                coroutineScope.launch { pagerState.animateScrollToPage(current - 1) }
            }
            else -> onFinishClicked(design)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeColor(Color.parseColor(background)))
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
            ) { index ->
                val page = pages.getOrNull(index)
                if (page != null) {
                    onboardingPage(
                        dataObject,
                        page.items.orEmpty(),
                        page.showNavigationButton,
                        page.container,
                        onButton,
                        page.topPaddingPercent,
                    )
                }
            }
            // The active dot takes the text colour of the page's button, the others a light grey.
            val design = pages.getOrNull(pagerState.currentPage)?.container
            pageIndicators(
                pageCount.intValue,
                pagerState,
                design?.backgroundColor ?: "#111111",
                "#CCCCCC",
                "circle",
            ) { page -> ActionLambda(3, coroutineScope, pagerState).invoke(page) }
        }
    }
}

/** The text of an onboarding button card, centred, in the card's text colour and size. */
@Composable
fun pageCardContent(scaledSize: Float, padding: Dp, pageDesign: PageDesign) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding + scaledSize.dp / 2),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = translatedText(pageDesign.text),
            color = ComposeColor(Color.parseColor(pageDesign.textColor ?: "#FFFFFF")),
            fontSize = (pageDesign.fontSize ?: 14).sp,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}

/**
 * Replaces the placeholders of an onboarding text with the app's values: {{appName}} (also
 * {appName}) and {{version}}. Unknown placeholders stay as written.
 */
fun resolveDynamicText(text: String, config: AppSettings?): String {
    val values = mapOf(
        "appName" to config?.appName,
        "version" to config?.version?.toString(),
    )
    return Regex("\\{\\{\\s*(\\w+)\\s*\\}\\}|\\{(\\w+)\\}").replace(text) { match ->
        val key = match.groupValues[1].ifEmpty { match.groupValues[2] }
        values[key] ?: match.value
    }
}
