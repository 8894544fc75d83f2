/*
 * Renders an onboarding flow in Compose from the configuration held by a WebAppController.
 * onboardingScreen sets the system bar colours, builds pager state sized to the configured page
 * count, and passes both to onboardingPager inside OnboardingTheme. onboardingPage stacks one
 * page's text and image items and can overlay a navigation card in the top-end corner; pageCard
 * draws one such card, and pageList puts several cards in a row. pageIndicators draws one
 * clickable marker per page, and iconButton draws its star shape. Every colour string goes through
 * Color.parseColor, so each must be in a form that method accepts.
 */
@file:JvmName("OnboardingScreenKt")

package app.webview3

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.evrodex.MainActivity
import com.evrodex.common_method_util.CommonMethodsUtil
import com.evrodex.core_resources.core_common_methods.setCoreSystemBarsColors
import app.bridge.WebAppController
import app.model.OnboardingItem
import app.model.PageDesign
import app.theme.OnboardingTheme
import app.webview.WebActions
import kotlin.math.cos
import kotlin.math.sin
import androidx.compose.ui.graphics.Color as ComposeColor

@Composable
fun onboardingScreen(
    dataObject: WebAppController,
    activity: MainActivity,
    onFinishClicked: (PageDesign) -> Unit
) {
    // Created and passed down to onboardingPager, but not read anywhere in this function.
    val showLivePreviewSettings = remember { mutableStateOf(false) }
    // Keyed on the config object, so a new config from the controller replaces the held state. The
    // double-bang means the app config must have a non-null onboarding entry, or composition
    // throws.
    val onboardingConfig = remember(dataObject.getAppConfig().onboarding!!.config) {
        mutableStateOf(dataObject.getAppConfig().onboarding!!.config)
    }

    // Applies the bar colours when the screen enters composition and after each configuration
    // change (WebActions 1); the observer goes with the screen.
    DisposableEffect(Unit) {
        WebActions(dataObject, 1).invoke(null) as DisposableEffectResult
    }

    // Update system bar colours whenever the previewed configuration changes
    if (CommonMethodsUtil.livePreviewActivityVisibleState) {
        // Runs only while the live preview is visible. It re-runs each time getAppConfig() returns
        // a value that is not equal to the previous one, so edits made in the preview recolour the
        // bars.
        LaunchedEffect(dataObject.getAppConfig()) {
            applySystemBarsColors(dataObject)
        }
    }

    // Shares its key with onboardingConfig, so the count resets when the config changes. It is 0
    // when the config or its page list is null.
    val pageCount = remember(dataObject.getAppConfig().onboarding!!.config) {
        mutableIntStateOf(onboardingConfig.value?.pages?.size ?: 0)
    }
    // The count lambda reads intValue, so the pager follows later writes to pageCount, including
    // any made further down the tree.
    val pagerState = rememberPagerState(pageCount = { pageCount.intValue })

    val coroutineScope = rememberCoroutineScope()

    OnboardingTheme {
        onboardingPager(
            dataObject,
            onboardingConfig,
            pagerState,
            coroutineScope,
            onFinishClicked,
            pageCount,
            showLivePreviewSettings
        )
    }
}

fun applySystemBarsColors(bridge: WebAppController) {
    // Passes the onboarding background colour twice, with white as the fallback each time. The
    // dark flag is true only when isDarkMode is exactly true, so null counts as light.
    setCoreSystemBarsColors(
        bridge.hostActivity,
        bridge.getAppConfig().onboarding?.config?.backgroundColor ?: "#FFFFFF",
        bridge.getAppConfig().onboarding?.config?.backgroundColor ?: "#FFFFFF",
        bridge.getAppConfig().isDarkMode == true
    )
}

@Composable
fun pageContent(
    page: PageDesign,
    onFinishClicked: (PageDesign) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 100 dp slot, placed at the right end of the row by Arrangement.End. It is
        // clipped to the same corner radius the card uses, so the card's corners are not drawn
        // outside the slot.
        Box(
            modifier = Modifier
                .width(100.dp)
                .clip(RoundedCornerShape((page.cornerRadius ?: 0).dp))
        ) {
            pageCard(
                pageDesign = page,
                padding = 10.dp,
                onNavigationButtonClick = onFinishClicked
            )
        }
    }
}

@Composable
fun pageList(
    pages: List<PageDesign?>?,
    showNavigationButton: Boolean = false,
    onNavigationButtonClick: (PageDesign) -> Unit
) {
    // Converts system pixels to dp, for example 1080 px at density 2.625 gives 411 dp. The figure
    // comes from the system display metrics, not from the current window or LocalConfiguration.
    val screenWidth = (Resources.getSystem().displayMetrics.widthPixels /
            Resources.getSystem().displayMetrics.density).toInt()

    // Determine if device is landscape
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Portrait on a narrow screen, or a forced full width, fills the row; otherwise the row is narrowed
    val buttonBaseWidthFraction =
        if (!isLandscape && screenWidth <= 500 || showNavigationButton) 1f else 0.6f
    // The Box centres the row, which may take only part of the width.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(buttonBaseWidthFraction)
                .padding(horizontal = 10.dp, vertical = 7.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Null pages are skipped. Each remaining card has weight 1, so the cards share the row
            // width equally, for example three cards each get about a third after the 5 dp gaps.
            pages?.forEach { page ->
                if (page != null) {
                    pageCard(
                        modifier = Modifier.weight(1f),
                        pageDesign = page,
                        onNavigationButtonClick = onNavigationButtonClick
                    )
                }
            }
        }
    }
}

@Composable
fun pageCard(
    modifier: Modifier = Modifier,
    pageDesign: PageDesign,
    padding: Dp = 16.dp,
    onNavigationButtonClick: (PageDesign) -> Unit
) {
    // Passed to pageCardContent. A border width of 2 gives 2.8, and a missing width gives 0.
    val scaledSize = (pageDesign.borderWidth?.toFloat() ?: 0f) * 1.4f
    val borderWidth = pageDesign.borderWidth?.toFloat() ?: 0f
    // A missing border colour falls back to the background colour, and then to white.
    val borderColor = pageDesign.borderColor ?: pageDesign.backgroundColor ?: "#FFFFFF"
    // The 1 dp padding after the border keeps the card content off the border line. Because
    // clickable is applied after the padding, the 1 dp edge does not respond to taps.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .border(
                borderWidth.dp,
                SolidColor(ComposeColor(Color.parseColor(borderColor))),
                RoundedCornerShape((pageDesign.cornerRadius ?: 0).dp)
            )
            .padding(1.dp)
            .clickable { onNavigationButtonClick(pageDesign) },
        shape = RoundedCornerShape((pageDesign.cornerRadius ?: 0).dp),
        colors = CardDefaults.cardColors(
            containerColor = ComposeColor(Color.parseColor(pageDesign.backgroundColor ?: "#FF2452")),
            contentColor = ComposeColor(Color.parseColor(pageDesign.textColor ?: "#FFFFFF"))
        )
    ) {
        pageCardContent(scaledSize, padding, pageDesign)
    }
}

@Composable
fun onboardingPage(
    bridge: WebAppController,
    items: List<OnboardingItem>,
    showNavigationButton: Boolean?,
    container: PageDesign?,
    onNavigationButtonClick: (PageDesign) -> Unit,
    topPaddingPercent: Int?
) {
    // Screen height in dp, taken the same way as in pageList, from the system display metrics.
    val screenHeight = (Resources.getSystem().displayMetrics.heightPixels /
            Resources.getSystem().displayMetrics.density).toInt()
    // Integer arithmetic truncates, for example 15 percent of 731 dp gives 10965 / 100 = 109 dp. A
    // null percent gives no top offset.
    val topPadding = if (topPaddingPercent != null) topPaddingPercent * screenHeight / 100 else 0

    // Starts false and flips to true once, after the first composition. Image boxes therefore
    // measure at their own size first and then switch to sharing the column's leftover height.
    val isAnimated = remember {
        mutableStateOf(
            false
        )
    }

    LaunchedEffect(true) {
        isAnimated.value = true
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = topPadding.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Items are drawn in list order. A type other than "text" or "image" draws nothing,
            // and so does a text item with null text.
            items.forEach { item ->
                val fontSize = item.fontSize
                val text = item.text
                val imageUrl = item.imageUrl
                val image = item.image
                if (item.type == "text") {
                    if (text != null) {
                        Text(
                            text = resolveDynamicText(text, bridge.getAppConfig()),
                            modifier = Modifier.padding(10.dp),
                            color = ComposeColor(Color.parseColor(item.color ?: "#111111")),
                            fontSize = (fontSize ?: 16).sp,
                            fontWeight = FontWeight((item.fontWeight ?: 400).coerceIn(100, 900)),
                            textAlign = TextAlign.Center,
                            lineHeight = ((fontSize ?: 16) + 2).sp
                        )
                    }
                }
                if (item.type == "image") {
                    // The item is shown only if the bundled image name is non-blank, even when a
                    // remote imageUrl is set.
                    if (image != null && !image.isBlank() && image != "") {
                        // With weight(1f), every image on the page splits the space left after the
                        // text items, so two images get half each.
                        Box(
                            modifier = if (isAnimated.value) Modifier.weight(1f) else Modifier.wrapContentSize()
                        ) {
                            // Live preview may point at a remote image; otherwise the bundled asset is used
                            AsyncImage(
                                model = if (CommonMethodsUtil.livePreviewActivityVisibleState && imageUrl != null
                                    && imageUrl.startsWith("http") && imageUrl != ""
                                ) imageUrl else "file:///android_asset/onboarding_images/" + image,
                                contentDescription = "",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 10.dp),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }
            }
        }

        // Drawn after the column, so it sits on top of the page content in the top-end corner.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(top = 10.dp, end = 10.dp),
            contentAlignment = Alignment.TopEnd
        ) {
            // The card shows only when showNavigationButton is exactly true; null hides it just as
            // false does.
            if (container != null && showNavigationButton == true) {
                pageContent(container, onNavigationButtonClick)
            }
        }
    }
}

@Composable
fun pageIndicators(
    count: Int,
    pagerState: PagerState,
    color1: String?,
    color2: String?,
    type: String,
    onClicked: (Int) -> Unit
) {
    Row(
        modifier = Modifier
            .height(50.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The marker at pagerState.currentPage gets color1 (default near-black), and every other
        // marker gets color2 (default white). The index is passed to onClicked when a marker is
        // tapped.
        for (iteration in 0 until count) {
            val color = if (pagerState.currentPage == iteration) {
                ComposeColor(Color.parseColor(color1 ?: "#111111"))
            } else {
                ComposeColor(Color.parseColor(color2 ?: "#FFFFFF"))
            }
            // Any type other than "star", "dash" or "circle" draws no markers at all, although the
            // 50 dp row still takes up space.
            when (type) {
                "star" -> {
                    iconButton(
                        color = color,
                        onClick = { onClicked(iteration) }
                    )
                }

                "dash" -> {
                    // Clipping and background come before width and height, so the visible dash is
                    // 17 by 3 dp inside 4 dp of padding, and the tap target includes that padding.
                    Box(
                        modifier = Modifier
                            .padding(4.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .background(color)
                            .width(17.dp)
                            .height(3.dp)
                            .clickable { onClicked(iteration) }
                    )
                }

                "circle" -> {
                    Box(
                        modifier = Modifier
                            .padding(4.dp)
                            .clip(CircleShape)
                            .background(color)
                            .size(8.dp)
                            .clickable { onClicked(iteration) }
                    )
                }
            }
        }
    }
}

@Composable
fun iconButton(
    color: ComposeColor,
    onClick: () -> Unit
) {
    Canvas(
        modifier = Modifier
            .size(20.dp)
            .clickable { onClick() }
    ) {
        // Five-pointed star centred in the canvas
        val outerRadius = size.minDimension / 2f
        // A 20 dp canvas gives a 10 dp outer radius and a 4 dp inner radius.
        val innerRadius = outerRadius * 0.4f
        val star = Path().apply {
            // Ten vertices alternate between the outer and inner radius, for five points. Each
            // step turns pi/5 (36 degrees). The -pi/2 offset puts vertex 0, an outer point,
            // straight above the centre, because y grows downward.
            for (point in 0 until 10) {
                val radius = if (point % 2 == 0) outerRadius else innerRadius
                val angle = Math.PI / 5 * point - Math.PI / 2
                val x = center.x + radius * cos(angle).toFloat()
                val y = center.y + radius * sin(angle).toFloat()
                if (point == 0) moveTo(x, y) else lineTo(x, y)
            }
            close()
        }
        drawPath(star, color = color, style = Fill)
    }
}

// Bit-trick estimate of the cube root, refined by two Newton steps
fun approximateCubeRoot(value: Float): Float {
    // Gives a rough first guess from the float's raw bits. The two lines below improve its
    // accuracy.
    val estimate = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
    // One Newton step for x^3 = value, written as x - (x - value/x^2)/3. For example, with value 8
    // and a guess of 2.1, this gives 2.1 - (2.1 - 1.814)/3 = 2.005.
    val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
    // A second identical step. Each step roughly squares the relative error, so 2.005 moves to
    // about 2.00001.
    return refined - (refined - value / (refined * refined)) * 0.33333334f
}
