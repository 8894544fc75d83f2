package app.ui2

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.bridge.WebAppController
import app.navigation.WebLoadState
import app.webview.pullRefresh
import com.evrodex.common_method_util.CommonMethodsUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.webview2.SplashContent
import com.evrodex.MainActivity
import composeinterop.callComposable
import config.ErrorInfo
import config.UpgradeInfo
import kotlin.jvm.internal.Ref

/**
 * The routes' screens: invoked with a host it is the splash screen (the splash route, inside
 * AppTheme); showMain is the main web screen; the others are the no-internet, error, PDF and
 * external-login screens. The show* functions are the compiled-Compose call forms RouteContent uses.
 */
object MainScreenContent {

    /** The splash screen: SplashContent's splash body (index 12) run as a composable lambda. */
    @Composable
    operator fun invoke(host: WebAppController) {
        // A new splash waits for its timed exit again (previewDelayTask's one-shot flag).
        remember(host) {
            MainScreenRouter.splashEnabled = true
            true
        }
        val splash = remember(host) { composableLambdaInstance(0x5ea54, true, SplashContent(host)) }
        splash.invoke(currentComposer, 0)
        // The start-up task (startupTaskEnabled) and, in live preview, its visibility check.
        LaunchedEffect(host) {
            PreviewStartupEffect(host).run()
            if (CommonMethodsUtil.livePreviewActivityVisibleState) {
                LivePreviewVisibilityCheck(500L, host).run()
            }
        }
    }

    @JvmStatic
    fun showMain(host: WebAppController, composer: Composer, changed: Int) =
        callComposable(composer) { Main(host) }

    /** noInternetScreen: the offline message; retry runs [onRetry] (WebActions 2). */
    @JvmStatic
    fun showNoInternetScreen(
        host: WebAppController,
        info: UpgradeInfo,
        activity: MainActivity,
        onRetry: (Any) -> Any,
        composer: Composer,
        changed: Int,
    ) = callComposable(composer) {
        MessageScreen(
            title = info.title ?: "No internet connection",
            message = info.message ?: "Check your connection and try again.",
            action = "Retry",
            onAction = {
                onRetry(Unit)
                // Online again: leave this screen once the reloaded page reaches 70 % (WebLoadPoller).
                if (host.networkMonitor.isConnected()) {
                    WebLoadState(host).start()
                }
            },
        )
    }

    /** errorScreen: the page could not be loaded; retry runs [onRetry] (WebActions 4). */
    @JvmStatic
    fun showErrorScreen(
        host: WebAppController,
        info: ErrorInfo,
        onRetry: (Any) -> Any,
        composer: Composer,
        changed: Int,
    ) = callComposable(composer) {
        MessageScreen(
            title = info.title ?: "Something went wrong",
            message = info.message ?: "The page could not be loaded.",
            action = "Retry",
            onAction = {
                onRetry(Unit)
                // The reload shows on the main screen (its refresh spinner stops when the page finishes).
                host.navController?.popBackStack()
            },
        )
    }

    /** pdfScreen: the PDF the page linked to (AppWebViewClient), fetched and drawn (PdfDocument). */
    @JvmStatic
    fun showPdfScreen(host: WebAppController, composer: Composer, changed: Int) =
        callComposable(composer) {
            PdfDocument.Screen(host.currentUrl ?: "")
        }

    /** externalUrlsForLogin: the external login page is loading. */
    @JvmStatic
    fun showExternalLoginScreen(host: WebAppController, composer: Composer, changed: Int) =
        callComposable(composer) {
            MessageScreen(title = "Signing in", message = "Loading…", action = null, onAction = {})
        }

    /** The main web screen: a Scaffold whose body (PreviewContent) holds the web view and its layers. */
    @Composable
    fun Main(host: WebAppController) {
        val context = LocalContext.current
        val configuration = LocalConfiguration.current
        val isCompact = configuration.smallestScreenWidthDp < 600
        val body = remember(host) {
            // The bottom navigation bar is the main screen's bottom-bar layer (drawn when the config has items).
            host.bottomBarLayer = ScreenLayer { app.webview3.BottomNavBar(host) }
            PreviewContent(
                sheetHeightRef = Ref.FloatRef(),
                sheetHeight = 0f,
                isCompact = isCompact,
                previewState = host,
                maxPadding = 55f,
                showOverlay = mutableStateOf(false),
                context = context,
                loadingView = mutableStateOf<View?>(null),
                autoShow = false,
                extraPadding = 0f,
                widgetType = mutableStateOf<String?>("ProgressBar"),
                paddingPx = mutableStateOf(0),
                isLoading = mutableStateOf(false),
                bannerVisible = mutableStateOf(false),
                showFooter = mutableStateOf(true),
                extraModifier = Modifier,
                configuration = configuration,
                topInsetState = mutableStateOf<Int?>(null),
                showSpacer = mutableStateOf(false),
            )
        }
        LaunchedEffect(host) {
            host.networkMonitor.showOfflineScreen()
            statusBarCoroutine(host)
        }
        // Pull-to-refresh follows the URL rules: after each finished page UrlCheckJob decides
        // (uiState.refreshEnabled), and SwipeRefreshUpdateJob applies it to the refresh layout
        // (only when the config turns pull-to-refresh on).
        val progress = host.progressState.value
        LaunchedEffect(progress) {
            if (progress == 100) {
                @Suppress("UNCHECKED_CAST")
                (UrlCheckJob(host, null) as (suspend CoroutineScope.() -> Unit)).invoke(this)
            }
        }
        // A retry from the error screen (WebActions 4) shows the spinner until the page finishes (13).
        val refreshing by host.pullRefresh.refreshingFlow.collectAsState()
        LaunchedEffect(refreshing) { host.containerLayout?.isRefreshing = refreshing }
        val urlAllowsRefresh by host.uiState.refreshEnabled.collectAsState()
        val refreshState = remember(host) { mutableStateOf<Any?>(false) }
        LaunchedEffect(urlAllowsRefresh) {
            refreshState.value = urlAllowsRefresh && host.settings().pullToRefresh?.config?.enabled == true
            @Suppress("UNCHECKED_CAST")
            (SwipeRefreshUpdateJob(host, refreshState, null) as (suspend CoroutineScope.() -> Unit)).invoke(this)
        }
        // Keyboard: once it opens, the page's focused field is scrolled above it (ActiveElementScrollJob).
        val keyboardDp = with(LocalDensity.current) { WindowInsets.ime.getBottom(this).toDp().value.toInt() }
        val keyboardHeight = remember(host) { mutableStateOf<Any?>(0) }
        val fieldOffset = remember(host) { mutableIntStateOf(0) }
        LaunchedEffect(keyboardDp) {
            keyboardHeight.value = keyboardDp
            @Suppress("UNCHECKED_CAST")
            (ActiveElementScrollJob(host, keyboardHeight, fieldOffset, null) as (suspend CoroutineScope.() -> Unit)).invoke(this)
        }
        // Foreground and background of the app while the main screen shows (visibilityCoroutine).
        val lifecycleOwner = LocalLifecycleOwner.current
        val inForeground = remember { mutableStateOf(true) }
        val scope = rememberCoroutineScope()
        DisposableEffect(lifecycleOwner, host) {
            val firstTime = Ref.BooleanRef().apply { element = true }
            val observer = LifecycleEventObserver { _, event ->
                val foreground = when (event) {
                    Lifecycle.Event.ON_START -> true
                    Lifecycle.Event.ON_STOP -> false
                    else -> null
                }
                if (foreground != null && foreground != inForeground.value) {
                    inForeground.value = foreground
                    scope.launch { visibilityCoroutine(firstTime, host, inForeground) }
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
        Scaffold { innerPadding ->
            body(innerPadding)
        }
        FileChooserSheet(host)
    }

    /** The "Choose an action" sheet of a page's file input (CustomWebChromeClient.onShowFileChooser). */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun FileChooserSheet(host: WebAppController) {
        val state = host.mainScreenState
        if (!state.fileChooserVisible.value) return
        val sheetState = rememberModalBottomSheetState()
        val scope = rememberCoroutineScope()
        ModalBottomSheet(
            onDismissRequest = {
                // Closed without a choice: the page's file input gets no file.
                val flow = host.getPermissionFlow()
                flow.filePathCallback?.onReceiveValue(null)
                flow.filePathCallback = null
                state.fileChooserVisible.value = false
            },
            sheetState = sheetState,
        ) {
            ChooseActionSheetContent(
                state.chooserCamera,
                state.chooserState,
                host,
                scope,
                sheetState,
                state.fileChooserVisible,
                state.chooserVideo,
                state.chooserAudio,
            )
        }
    }

    @Composable
    fun MessageScreen(title: String, message: String, action: String?, onAction: () -> Unit, extra: @Composable () -> Unit = {}) {
        Column(
            modifier = Modifier.fillMaxSize().background(Color.White).padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = title, fontSize = 20.sp, fontWeight = FontWeight.Bold, color = Color.Black, textAlign = TextAlign.Center)
            Text(
                text = message,
                fontSize = 15.sp,
                color = Color.DarkGray,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 8.dp),
            )
            extra()
            if (action != null) {
                Button(onClick = onAction, modifier = Modifier.padding(top = 20.dp)) {
                    Text(text = action)
                }
            }
        }
    }
}
