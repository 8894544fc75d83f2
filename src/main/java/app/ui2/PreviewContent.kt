/*
 * Lays out a preview screen around a web view, driven by a WebAppController and Compose state
 * passed in through the constructor. Each call to invoke first writes the reserved bottom space
 * into sheetHeightRef, and every later bottom padding reads it, so that write must stay first. The
 * outer Box holds a column (header, weighted web view area with footer, main and bottom bar
 * layers, then footer bar) and, above the column, a click catcher, floating and inset layers. The
 * overlay, dialog, dim, popup and top layers follow the Box in the caller's layout, in that order.
 */
package app.ui2

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.bridge.WebAppController
import app.webview3.BottomNavBar
import app.bridge.EventSink
import com.evrodex.common_method_util.CommonMethodsUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class PreviewContent(
    val sheetHeightRef: Ref.FloatRef,
    val sheetHeight: Float,
    val isCompact: Boolean,
    val previewState: WebAppController,
    val maxPadding: Float,
    val showOverlay: MutableState<Boolean>?,
    val context: Context,
    val loadingView: MutableState<View?>,
    val autoShow: Boolean?,
    val extraPadding: Float,
    val widgetType: MutableState<String?>,
    val paddingPx: MutableState<Int>,
    val isLoading: MutableState<Boolean>,
    val bannerVisible: MutableState<Boolean>,
    val showFooter: MutableState<Boolean>,
    val extraModifier: Modifier,
    val configuration: Configuration,
    val topInsetState: MutableState<Int?>,
    val showSpacer: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The space is non-zero only with no loading view, a sheet height of at most 50 and
        // compact mode, and then only if the bottom bar has items. With maxPadding 56 and two
        // items it is 56, and with no items it is 0.
        val view = loadingView.value
        // Space reserved below the content for the bottom bar in compact mode
        sheetHeightRef.element = if (view == null && sheetHeight <= 50f && isCompact) {
            if ((previewState.appConfig().bottomBar?.items?.size ?: 0) > 0) maxPadding else 0f
        } else {
            0f
        }
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 0.dp, vertical = 0.dp)
            ) {
                // The config flag alone is enough; otherwise both the controller's progress flag
                // and the live preview visible state must be true.
                if (widgetType.value != null && widgetType.value == "ProgressBar" && (previewState.appConfig().progressBarEnabled == true || (previewState.progressVisible.value && CommonMethodsUtil.getLivePreviewActivityVisibleState()))) {
                    ComposeHelpers.progress(paddingPx.value, previewState)
                }
                // The same show call appears below the column with the loading test reversed, so
                // when a host exists and no banner is visible, exactly one of the two runs per
                // composition.
                if (!isLoading.value && previewState.dialogHost != null && !bannerVisible.value) {
                    previewState.dialogHost?.show { }
                }
                // The header and footer containers (banner ads at TOP and BOTTOM) frame the web view.
                MainScreenComponents.HeaderBar(0, 0, currentComposer, previewState)
                Box(
                    modifier = Modifier.imePadding().weight(1f)
                ) {
                    // A sheet taller than 50 is used directly as dp, so a sheet of 300 gives
                    // 300dp; otherwise the reserved space from the top is used.
                    val webPadding = if (sheetHeight > 50f) sheetHeight else sheetHeightRef.element
                    // The factory runs once per view instance, while update runs again on
                    // recomposition and passes the current configuration to the web view.
                    AndroidView(
                        factory = { previewState.createWebView(it) },
                        modifier = Modifier.fillMaxSize().then(extraModifier).padding(bottom = webPadding.dp),
                        update = { it.dispatchConfigurationChanged(configuration) }
                    )
                    // A positive inset value (in px, turned into dp) overrides the reserved space
                    val navInset = topInsetState.value?.toFloat() ?: 0f
                    // Example: an inset of 24 at density 2.0 gives 12dp of padding. Outside
                    // compact mode the inset is ignored.
                    val navPadding = if (navInset > 0f && isCompact) {
                        (topInsetState.value?.toFloat() ?: 0f) / previewState.context.resources.displayMetrics.density
                    } else {
                        sheetHeightRef.element
                    }
                    // The bottom nav bar, footer layer and bottom content are stacked in one Box,
                    // so they overlap rather than line up.
                    Box(modifier = Modifier.padding(bottom = navPadding.dp)) {
                        if (showFooter.value) {
                            BottomNavBar.render(previewState)
                            previewState.footerLayer?.content()
                            ComposeHelpers.bottomContent(previewState)
                        }
                        // This footer needs the connect flag, a visible footer and a hidden live
                        // preview, all at once.
                        if (previewState.appConfig().connectSettings?.flag?.enabled == true && showFooter.value && !CommonMethodsUtil.getLivePreviewActivityVisibleState()) {
                            ComposeHelpers.footer(previewState)
                        }
                    }
                    // This repeats the rule used for the nav padding above, so both boxes always
                    // get the same bottom padding.
                    val mainInset = topInsetState.value?.toFloat() ?: 0f
                    val mainPadding = if (mainInset > 0f && isCompact) {
                        (topInsetState.value?.toFloat() ?: 0f) / previewState.context.resources.displayMetrics.density
                    } else {
                        sheetHeightRef.element
                    }
                    Box(modifier = Modifier.padding(bottom = mainPadding.dp)) {
                        previewState.mainLayer?.mainContent()
                        // The floating preview item floats over the web view, above the bottom bar.
                        if (showFooter.value) {
                            ComposeHelpers.renderPreviewItem(previewState)
                        }
                    }
                    // The bar is pinned to the bottom centre of the weighted area. This test is
                    // strict, so at a sheet height of exactly 50 the reserved space can still
                    // apply while the bar is not drawn.
                    if (previewState.bottomBarLayer != null) {
                        if ((previewState.appConfig().bottomBar?.items?.size ?: 0) > 0 && sheetHeight < 50f) {
                            Box(
                                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                                contentAlignment = Alignment.BottomCenter
                            ) {
                                previewState.bottomBarLayer?.bottomBar()
                            }
                        }
                    }
                }
                MainScreenComponents.FooterBar(0, 0, currentComposer, previewState)
                // This runs only for a short sheet with the footer shown. EventSink.hide is called
                // only when the bottom bar has no items.
                if (sheetHeight < 50f && showFooter.value) {
                    if ((previewState.appConfig().bottomBar?.items?.size ?: 0) == 0) {
                        EventSink.hide(previewState)
                    }
                    if (previewState.showExtraContent) {
                        ComposeHelpers.extraContent(previewState)
                    }
                }
            }
            // The launch is made directly during composition, so every recomposition that reaches
            // here starts another sync in the syncer's scope.
            if (previewState.appConfig().syncList?.name != null && previewState.appConfig().syncList?.items != null) {
                val syncer = previewState.listSyncer
                if (syncer != null) {
                    // These non-null assertions rely on appConfig() still returning the name and
                    // items checked just above.
                    val items = previewState.appConfig().syncList?.items!!
                    val name = previewState.appConfig().syncList?.name!!
                    syncer.scope.launch { syncer.sync(name, items) }
                }
            }
            if (isLoading.value && previewState.dialogHost != null && !bannerVisible.value) {
                previewState.dialogHost?.show { }
            }
            // A full-size transparent layer sends taps to the controller without a ripple. It sits
            // above the column but below the floating and inset boxes declared after it. The
            // remembered interaction source stays the same across recompositions.
            if (autoShow == true) {
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier.fillMaxSize().clickable(interactionSource = interactionSource, indication = null) {
                        previewState.onOverlayClick()
                    }
                )
            }
            val floatingInset = topInsetState.value?.toFloat() ?: 0f
            // Example: an inset of 24, extra padding 8 and density 2.0 give 24 / 2 + 8 = 20dp.
            // The extra padding is added in both branches.
            val floatingPadding = if (floatingInset > 0f && isCompact) {
                (topInsetState.value?.toFloat() ?: 0f) / previewState.context.resources.displayMetrics.density + extraPadding
            } else {
                // With the spacer shown, a menu with items and non-compact mode, the base is a
                // fixed 55, so extra padding of 8 gives 63dp. Otherwise the reserved space is
                // used, which outside compact mode is always 0.
                val basePadding = if (showSpacer.value) {
                    if ((previewState.appConfig().menu?.items?.size ?: 0) > 0 && !isCompact) 55f else sheetHeightRef.element
                } else {
                    sheetHeightRef.element
                }
                basePadding + extraPadding
            }
            Box(modifier = Modifier.fillMaxSize().padding(bottom = floatingPadding.dp)) {
                if (showFooter.value) {
                    previewState.floatingLayer?.floatingContent()
                }
            }
            if (previewState.insetLayer.value != null) {
                // Only this layer takes the scaffold's inner padding. The others above ignore it.
                Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
                    previewState.insetLayer.value?.content()
                }
            }
        }
        if (previewState.overlayLayer != null) {
            previewState.overlayLayer?.overlayContent()
        }
        if (previewState.dialogLayer != null) {
            previewState.dialogLayer!!.dialogContent()
        }
        // Translucent dim layer over the whole screen
        if (showOverlay?.value == true) {
            Box(modifier = Modifier.fillMaxSize().background(ComposeColor(Color.parseColor("#22000000")))) {}
        }
        // The popup needs both its layer and a visible popup state, and it receives the
        // constructor's context rather than the controller's.
        if (previewState.popupLayer != null && previewState.popupState.isVisible.value) {
            previewState.popupLayer?.popup(context)
        }
        // The top layer is emitted last, after every other layer above.
        previewState.topLayer?.topContent()
    }
}
