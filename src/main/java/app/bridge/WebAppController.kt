package app.bridge

import ads.AdManager
import app.ads.AdController
import app.navigation.PermissionFlow
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavHostController
import billing.BillingManager
import callbacks.ResultCallback
import com.evrodex.AppAutoLaunchUtil
import com.evrodex.MainActivity
import com.evrodex.OrufyConnectHandlerUtil
import com.evrodex.R
import com.evrodex.W2NLivePreviewUtil
import com.evrodex.web_view.CustomWebViewContainer
import config.AppConfigData
import dialogs.DialogController
import events.EventBridge
import initializers.LazyInitializer
import listeners.WebViewChangeListener
import location.LocationClient
import location.LocationHelper
import location.LocationPermission
import location.LocationTracker
import location.LocationUpdates
import media.MediaController
import navigation.BackStack
import navigation.NavigationTracker
import navigation.PageCache
import navigation.PageState
import refresh.ContainerTask
import refresh.LoadProgressIndicator
import scanner.ScanManager
import tools.UrlMatcher
import tools.WebViewSetup
import tracking.PageTracker
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import viewstate.WebUiState
import app.webclient.LivePreviewHolder
import kotlinx.coroutines.Job

/**
 * Builds the first web view, its container and the root layout during construction, and holds the
 * per-page flags that resetState re-arms.
 */
class WebAppController(
    val activity: MainActivity,
    val contextActivity: MainActivity,
    appConfigData: AppConfigData,
) {
    var sessionId: String? = null
    var livePreviewUtil: W2NLivePreviewUtil? = null
    val dialogHelper: com.evrodex.DialogHelper = com.evrodex.DialogHelper(activity)
    var shareModule: NativeModule? = null
    var notificationModule: NativeModule? = null
    var appId: String? = null
    var mediaController: MediaController? = null
    var versionCode: String? = null
    var pendingUrl: String? = null
    var downloadModule: NativeModule? = null
    var cameraModule: NativeModule? = null
    var appAutoLaunchUtil: AppAutoLaunchUtil? = null
    var contactsModule: NativeModule? = null
    var clipboardModule: NativeModule? = null
    var pendingWindowMessage: Message? = null
    var biometricModule: NativeModule? = null
    var hapticModule: NativeModule? = null
    var calendarModule: NativeModule? = null
    var barcodeModule: NativeModule? = null
    var popupOpen: Boolean = false
    var scanManager: ScanManager? = null
    var adManager: AdManager? = null
    var locationModule: NativeModule? = null
    var storageModule: NativeModule? = null
    var webBridge: WebBridge? = null
    var locationTracker: LocationTracker? = null
    var jsBridge: JsBridge? = null
    var audioModule: NativeModule? = null
    var screenModule: NativeModule? = null
    var fullScreenContainer: FrameLayout? = null
    var customViewContainer: FrameLayout? = null
    var appReviewModule: NativeModule? = null
    var dialogController: DialogController? = null
    var pageOverlay: PageOverlay? = null
    var orufyConnectHandlerUtil: OrufyConnectHandlerUtil? = null
    var appBridge: AppBridge? = null
    var billingManager: BillingManager? = null
    var loadingDialogController: DialogController? = null
    var keyboardModule: NativeModule? = null
    var cameraRequest: PendingRequest? = null
    var paymentModule: NativeModule? = null
    var analyticsModule: NativeModule? = null
    var fileRequest: PendingRequest? = null
    var errorDialogController: DialogController? = null
    var audioController: MediaController? = null
    @get:JvmName("locationManagerValue")
    lateinit var locationManager: LocationHelper
    var subscriptionModule: NativeModule? = null
    var authModule: NativeModule? = null
    var walletModule: NativeModule? = null
    var pageLoaded: Boolean = false
    var lpiListener: LoadProgressIndicator? = null
    var insetsController: WindowInsetsControllerCompat? = null
    var bottomInset: Int = 0
    var currentUrl: String? = null
    var jsInterfaceRemoved: Boolean? = null
    var permissionGranted: Boolean? = null
    var splashHidden: Boolean = false
    /** The screen state the splash collects (web view, live-preview config, web-ready flag). */
    val viewModel: app.webview2.HostViewModel = app.webview2.HostViewModel()
    /** Back when the WebView has no history left (BackPressHandler kind 5): the exit rule of the main screen. */
    var backDelegate: androidx.activity.OnBackPressedCallback? = null
    /** The intent (a notification's or a link's) held until the user taps to open it (ThemeUpdater kind 3). */
    var intentHandler: app.webview2.PendingIntentHandler? = app.webview2.PendingIntentHandler(this)
    /** The billing service, the same stand-in as inAppPurchaseUtil. */
    val billing: billing.BillingManager
        get() = inAppPurchaseUtil
    var deviceModule: NativeModule? = null
    var savedState: Bundle? = null
    var orientationModule: NativeModule? = null
    var pageState: PageState? = null
    var brightnessModule: NativeModule? = null
    var locationRequest: PendingRequest? = null
    var headerLayout: RelativeLayout? = null
    var microphoneRequest: PendingRequest? = null
    var footerLayout: RelativeLayout? = null
    var bluetoothModule: NativeModule? = null

    // ---- Members the rest of the tree reads on the controller (other names included) ----
    /** The config; appConfig(), settings() and getAppConfig() give the same object. */
    @get:JvmName("appConfigValue")
    val appConfig: AppConfigData
        get() = getAppConfig()

    fun appConfig(): AppConfigData = getAppConfig()

    fun settings(): AppConfigData = getAppConfig()

    val context: Context
        get() = activity

    @get:JvmName("hostActivityValue")
    val hostActivity: MainActivity
        get() = uiActivity

    fun getHostActivity(): MainActivity = uiActivity

    val mainActivity: MainActivity
        get() = activity

    /** The current WebView (the top of the container's stack once popups are open). */
    @get:JvmName("webViewValue")
    val webView: WebView?
        get() = getWebView()

    /** The app's NavController, set by MainActivity's NavHost. */
    var navController: NavHostController? = null

    /** The live preview's own NavController, when a live preview screen is showing. */
    var livePreviewNavController: NavHostController? = null

    /**
     * Completed once the Compose content (the NavHost) is ready; mainScreenLoader waits for it.
     * MainActivity completes it; live preview completes it at once.
     */
    val previewFlow: CompletableDeferred<Boolean> = CompletableDeferred()

    /** The intent that launched the app with a URL (notification, deep link), else null. */
    var pendingLaunch: Intent? = null

    /** The URL the app was launched with, or "" (notification route's default argument). */
    var initialUrl: String = ""

    /** Set when a page finished loading (WebViewClient.onPageFinished), cleared when one starts. */
    var pageFinished: Boolean = false

    /** Configuration changes of the activity (MainActivity.onConfigurationChanged feeds it). */
    val configurationWatcher: ConfigurationWatcher = ConfigurationWatcher()

    /** Another name of [configurationWatcher] (SystemBarsEffect, SystemBarsInitCoroutine). */
    val configState: ConfigurationWatcher?
        get() = configurationWatcher

    /** The colour a page asked for with the theme action, "#RRGGBB". */
    val themeColor: MutableState<String?> = mutableStateOf(null)

    /** The ad view when an ad service is present (never here: ads are a stand-in). */
    var adMobView: View? = null

    /** State the Compose layers and the bridge share. */
    @JvmField
    val uiState: WebUiState = WebUiState()

    /** The pull-to-refresh layout that holds the WebView on the main screen. */
    @JvmField
    var containerLayout: WebRefreshLayout? = null

    /** Another name of [orufyConnectHandlerUtil]. */
    var orufyConnectHandler: OrufyConnectHandlerUtil?
        get() = orufyConnectHandlerUtil
        set(value) {
            orufyConnectHandlerUtil = value
        }

    /** The placeholder for the passcode feature (RouteContent 0). */
    @JvmField
    var eventSink: EventSink? = null

    // ---- Bottom navigation, web clients and URL handling (app.webview3) ----
    /** The bottom navigation bar's state (visible, highlighted tab). */
    val webState: app.webview3.BottomNavState = app.webview3.BottomNavState()

    /** Tab selection requests for the bottom navigation bar. */
    var navigationModel: app.webview3.NavigationModel? = app.webview3.NavigationModel()

    /** The app's own page history for back navigation (w2n://go_back, backNavigationFlag). */
    var navigationController: NavigationController? = NavigationController()

    /** The config's custom request headers (customHeaders, device placeholders resolved), sent with app-initiated loads. */
    var requestHeaders: Map<String, String> = emptyMap()

    /** False when the config asks for passkeys but the WebView has no WebAuthn support. */
    var webAuthnEnabled: Boolean = true

    /** A screen a w2n:// link asked for before the NavHost existed ("notificationScreen", "/<url>"). */
    var screenName: String? = null
    var screenPath: String? = null

    /** Another name of [navController]. */
    val navigator: NavHostController?
        get() = navController

    /** The in-app purchase helper: the billing service (a stand-in here, answering unpaid). */
    val inAppPurchaseUtil: BillingManager
        get() = billingManager ?: BillingManager().also { billingManager = it }

    /** What the web clients share with the controller (page progress), set by WebViewSetup. */
    var livePreviewHolder: LivePreviewHolder? = null
        set(value) {
            field = value
            // From the first page on, each finished load places the ads whose URL rules match
            // (DataObserver kind 0 -> SwitchFunction case 2 -> adController).
            if (value != null && adObserver == null) adObserver = DataObserver(this, 0)
        }

    /** Observes page progress for the ads (created with the first livePreviewHolder). */
    private var adObserver: DataObserver? = null

    /** Places the config's ads after each finished page (the ad SDK is a stand-in). */
    val adController: AdController? by lazy { AdController(this) }

    /** Live preview page progress and the activity it runs in. */
    val livePreview: LivePreview = LivePreview(this)

    // ---- Permissions and file uploads the page asks for (app.navigation.PermissionFlow) ----
    /** The permission and file launchers and the page's pending request (PermissionResultHandler). */
    @get:JvmName("permissionFlowValue")
    val permissionFlow: PermissionFlow = PermissionFlow(this)

    fun getPermissionFlow(): PermissionFlow = permissionFlow

    /** True while a one-at-a-time system request is open (cleared by PermissionResultHandler kind 0). */
    var requestInProgress: Boolean = false

    /** Read by PermissionResultHandler kinds 4/7 (multi-permission results); no sink is set here. */
    var pageSink: Any? = null

    // ---- DispatchRunnable 15/16/17: the background service and the components a page hides ----
    /** Set once the background WebViewService has been started (DispatchRunnable 15). */
    var serviceStarted: Boolean = false

    /** True while the activity is stopped (set by MainActivity's onStop/onStart). */
    var inBackground: Boolean = false

    /** The page's hide requests: {"url": page} and one {"hide": name} per hidden component. */
    val hiddenComponents: MutableList<Map<String, String>> = ArrayList()

    /** Visibility of the components a page may hide (false once hidden). */
    var secondaryNavigationVisible: Boolean = true
    var admobVisible: Boolean = true
    var floatingButtonVisible: Boolean = true
    var connectVisible: Boolean = true
    var bottomNavigationVisible: Boolean = true
    var headerVisible: Boolean = true

    /** Views of those components, where a layer creates one (ads are stand-ins: none here). */
    var admobView: View? = null
    var admobSecondaryView: View? = null
    var advancedBottomNavigation: View? = null
    var headerView: View? = null
    var floatingActionMenu: View? = null
    var metaAdView: View? = null
    var metaSecondaryAdView: View? = null

    /** Another form of [webView] (DispatchRunnable 15/16). */
    fun webView(): WebView? = getWebView()

    /** Another name of [appConfig]. */
    fun config(): AppConfigData = getAppConfig()

    /** The connection state (the network flow feeds it). */
    val networkMonitor: NetworkStatus = NetworkStatus(this)

    /** The sinks of the in-app update and download routes (RouteContent 2 and 12). */
    var nativeEventSink: EventSink? = null
    var downloadSink: EventSink? = null

    fun getLocationManager(): LocationHelper = locationManager

    /** The popup WebView creation message waiting for a WebView (onCreateWindow). */
    fun getPendingMessage(): Message? = pendingWindowMessage

    fun setPendingMessage(message: Message?) {
        pendingWindowMessage = message
    }

    /** The "WebToNativeInterface" object. */
    fun getWebToNativeBridge(): WebBridge? = webBridge ?: WebBridge(this).also { webBridge = it }

    /** The "AppInterfaceFunction" object. */
    fun getAppInterface(): JsBridge? = jsBridge ?: JsBridge(this).also { jsBridge = it }

    /** The URL the main WebView opens first: the launch URL, else the configured home URL. */
    fun getStartUrl(): String? = initialUrl.ifEmpty { null } ?: appConfig.homeUrl

    /**
     * A window the page opens (the chrome client's onCreateWindow): a new WebView set up like the
     * first, with the same interfaces, slid in on top of the container's stack and handed to the
     * page through [resultMsg]. switchToNextWebView closes it again.
     */
    fun openPopupWebView(resultMsg: Message): Boolean {
        val container = webViewContainer ?: return false
        val transport = resultMsg.obj as? WebView.WebViewTransport ?: return false
        val popup = WebView(activity)
        WebViewSetup.setup(popup, this, appName)
        webBridge?.let { popup.addJavascriptInterface(it, "WebToNativeInterface") }
        jsBridge?.let { popup.addJavascriptInterface(it, "AppInterfaceFunction") }
        container.addWebView(popup, true)
        popupOpen = true
        transport.webView = popup
        resultMsg.sendToTarget()
        return true
    }

    /** Whether [createWebView] has already set up the WebView (interfaces, first load). */
    private var webViewStarted = false

    /**
     * The view the main screen shows (AndroidView factory): the pull-to-refresh layout
     * ([containerLayout]) around the root layout holding the web view container. The first call
     * adds the JavaScript interfaces and loads the start URL.
     */
    fun createWebView(context: Context): View {
        val container = containerLayout ?: WebRefreshLayout(activity).also {
            // Refresh stays off until the URL rules allow it (SwipeRefreshUpdateJob).
            it.isEnabled = false
            (rootLayout.parent as? ViewGroup)?.removeView(rootLayout)
            it.addView(rootLayout, ViewGroup.LayoutParams(-1, -1))
            containerLayout = it
        }
        (container.parent as? ViewGroup)?.removeView(container)
        val view = getWebView()
        if (view != null && !webViewStarted) {
            webViewStarted = true
            view.id = R.id.web_view
            jsInterfaceRemoved = false
            // The main screen's configurator (app.ui2): both JavaScript interfaces, the web and
            // chrome clients, then the pending popup message or the start URL.
            app.ui2.WebViewConfigurator(
                this,
                mutableStateOf<View?>(rootLayout),
                webViewState,
                context,
                mutableStateOf(false),
                loadingState,
            ).configure()
        }
        return container
    }

    val uiActivity: MainActivity
    val appConfigState: MutableState<AppConfigData?>
    var status: String
    var title: String
    var appName: String
    val webViewState: MutableState<WebView?>
    val backStack: BackStack
    @get:JvmName("lazyHelperValue")
    val lazyHelper: Lazy<Any>
    var shouldInjectStyles: Boolean
    var shouldInjectScripts: Boolean
    var shouldApplyTheme: Boolean
    var shouldTrackPage: Boolean
    var shouldRestoreScroll: Boolean
    var shouldNotifyLoad: Boolean
    var showSplash: Boolean
    var allowZoom: Boolean
    var allowBack: Boolean
    var allowRefresh: Boolean
    val fileChooserRequestCode: Int
    val cameraRequestCode: Int
    val videoRequestCode: Int
    val locationRequestCode: Int
    val notificationRequestCode: Int
    val updateRequestCode: Int
    val titleState: MutableState<Any?>
    val urlState: MutableState<Any?>
    val eventBridge: EventBridge
    val progressState: MutableState<Any?>
    val loadingState: MutableState<Boolean>
    val pendingPermissionRequests: SnapshotStateList<Any?>
    val errorState: MutableState<Any?>
    val job: Job
    var firstLaunch: Boolean
    val locationUpdates: LocationUpdates
    val webViewContainer: CustomWebViewContainer?
    val locationPermission: LocationPermission
    val pageCache: PageCache
    val pageHandler: PageHandler
    val locationClient: LocationClient
    val navigationTracker: NavigationTracker
    var swipeNavigationEnabled: Boolean
    val rootLayout: RootLayout
    val screenHelper: ScreenHelper

    init {
        uiActivity = activity
        appConfigState = mutableStateOf(appConfigData)
        status = "splashScreen"
        title = ""
        // Construction throws if the config or its appName is null.
        appName = getAppConfig()?.appName!!
        webViewState = mutableStateOf(null)
        backStack = BackStack()
        lazyHelper = lazy(LazyInitializer(this, 2))
        shouldInjectStyles = true
        shouldInjectScripts = true
        shouldApplyTheme = true
        shouldTrackPage = true
        shouldRestoreScroll = true
        shouldNotifyLoad = true
        activity.applicationInfo.loadLabel(activity.packageManager).toString()
        lazy(LazyInitializer(this, 3))
        showSplash = true
        allowZoom = true
        allowBack = true
        allowRefresh = true
        fileChooserRequestCode = 101
        cameraRequestCode = 102
        videoRequestCode = 102
        locationRequestCode = 103
        notificationRequestCode = 200
        updateRequestCode = 1003
        titleState = mutableStateOf(null)
        urlState = mutableStateOf(null)
        eventBridge = EventBridge(this)
        progressState = mutableStateOf(null)
        loadingState = mutableStateOf(false)
        pendingPermissionRequests = SnapshotStateList()
        errorState = mutableStateOf(null)
        job = Job()
        firstLaunch = true

        val config = getAppConfig()
        // System bar colours are set only on API 30 and later, and only when not in full screen. A
        // custom colour missing from the config falls back to white.
        if (config?.fullScreen != true && Build.VERSION.SDK_INT >= 30) {
            val customBarColors = getAppConfig()?.customBarColors == true
            val navigationBarColor: String = if (customBarColors) {
                getAppConfig()?.navigationBarColor ?: "#FFFFFF"
            } else {
                // Masking with 0xffffff drops the alpha byte so the colour always prints as six
                // hex digits, e.g. 0xFF1A2B3C becomes "#1A2B3C".
                String.format("#%06X", activity.getColor(R.color.default_bar_color) and 0xffffff)
            }
            val statusBarColor: String = if (getAppConfig()?.customBarColors == true) {
                getAppConfig()?.statusBarColor ?: "#FFFFFF"
            } else {
                String.format("#%06X", activity.getColor(R.color.default_bar_color) and 0xffffff)
            }
            SystemBarsHelper.applySystemBarColors(contextActivity, statusBarColor, navigationBarColor, true)
        }

        locationUpdates = LocationUpdates(this)
        webViewContainer = LayoutInflater.from(activity).inflate(R.layout.web_view_container, null)
            .findViewById<CustomWebViewContainer>(R.id.web_view_container)
        // The container may already sit inside the inflated layout. It must be detached first, or
        // adding it to the root layout throws IllegalStateException.
        if (webViewContainer?.parent != null) {
            val parent = webViewContainer?.parent
            (parent as ViewGroup).removeView(webViewContainer)
        }
        val view = WebView(activity)
        WebViewSetup.setup(view, this, appName)
        webViewContainer?.addWebView(view, false)
        webViewState.value = view
        locationPermission = LocationPermission(contextActivity, this)
        pageCache = PageCache()
        pageHandler = PageHandler(this)
        locationClient = LocationClient(this)
        PageTracker(this)
        navigationTracker = NavigationTracker()
        swipeNavigationEnabled = getAppConfig()?.swipeNavigation == true
        webViewContainer?.setOnWebViewChanged(WebViewChangeListener(this, 6))

        val root = RootLayout(activity)
        root.id = View.generateViewId()
        root.layoutParams = LinearLayout.LayoutParams(-1, -1)
        rootLayout = root
        rootLayout.addView(webViewContainer)

        if (getAppConfig()?.permissionConfig?.settings?.requestOnStart == true) {
            // registerForActivityResult must be called before the activity reaches STARTED, so
            // this works only when the controller is built during activity creation.
            contextActivity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ResultCallback(9, this))
                .launch(activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        }

        // Lay the root out at full screen size so the web view has a size before it is attached.
        val displayMetrics = activity.resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels
        rootLayout.layoutParams = ViewGroup.LayoutParams(widthPixels, heightPixels)
        rootLayout.measure(
            View.MeasureSpec.makeMeasureSpec(widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(heightPixels, View.MeasureSpec.EXACTLY),
        )
        // The measured size equals the screen size because both specs are EXACTLY.
        rootLayout.layout(0, 0, rootLayout.measuredWidth, rootLayout.measuredHeight)
        screenHelper = ScreenHelper(this, activity)

        // Header values naming a device property are replaced by that property.
        val headerEntries = getAppConfig()!!.customHeaders
        // A null or empty header list skips the whole step.
        if ((headerEntries?.size ?: 0) > 0 && headerEntries != null) {
            requestHeaders = headerEntries
                .filter {
                    // Headers with a null or blank name or value are dropped. isNullOrBlank
                    // already covers the empty checks.
                    !it.name.isNullOrEmpty() && !it.value.isNullOrEmpty() &&
                        !it.name.isNullOrBlank() && !it.value.isNullOrBlank()
                }
                .associate { header ->
                    val key = header.name!!.replace(Regex("\\s"), "-")
                    var value = header.value!!
                    // Matching ignores case, so "OS" and "os" both resolve to the OS version.
                    val placeholder = value.lowercase(Locale.ROOT)
                    val deviceInfo = NativeModule.getDeviceInfo(activity)
                    // Spaces in the model name become underscores, e.g. "Pixel 7" gives "Pixel_7".
                    // Unknown values resolve to blank.
                    val resolved = when (placeholder) {
                        "language" -> deviceInfo["language"].toString()
                        "device" -> deviceInfo["model"].toString().replace(" ", "_")
                        "os" -> deviceInfo["osVersion"].toString()
                        "appid" -> deviceInfo["appId"].toString()
                        "version" -> deviceInfo["appVersion"].toString()
                        "platform" -> "android"
                        else -> ""
                    }
                    // Values that name no property, or whose property is blank, are kept as
                    // written.
                    if (!resolved.isBlank()) {
                        value = resolved
                    }
                    // Whitespace in names becomes hyphens, e.g. "App Version" gives "App-Version".
                    // When two names end up equal, associate keeps the later header.
                    key to value
                }
        }
    }

    fun getAppConfig(): AppConfigData = appConfigState.value!!

    /**
     * The helper is created on first call, and the cast throws if it is not a WebAppHelper.
     */
    fun getLazyHelper(): WebAppHelper = lazyHelper.value as WebAppHelper

    fun getWebView(): WebView? = webViewState.value

    /**
     * Re-arms every per-page flag and drops queued permission requests, so the next page load
     * starts over.
     */
    fun resetState() {
        shouldRestoreScroll = true
        shouldNotifyLoad = true
        shouldInjectStyles = true
        shouldInjectScripts = true
        shouldApplyTheme = true
        shouldTrackPage = true
        if (pendingPermissionRequests.isNotEmpty()) {
            pendingPermissionRequests.clear()
        }
        val lpiListener = lpiListener
        if (lpiListener != null) {
            val progress = lpiListener.progress
            progress.l(99)
            progress.l(100)
        }
    }

    /**
     * Pops the top web view and slides the one beneath it back in. With one web view or none this
     * does nothing.
     */
    fun switchToNextWebView() {
        val comp = webViewContainer ?: return
        val webViews = comp.webViews
        if (webViews.size <= 1) return

        // The outgoing view leaves the list now but stays on screen until its slide-out ends, when
        // ContainerTask receives it.
        val activeWebView = webViews.removeAt(webViews.lastIndex)
        val staleWebView = webViews.last()

        (staleWebView.parent as? ViewGroup)?.removeView(staleWebView)

        // Starts one container width off to the left. Both views move for the same 300 ms, so they
        // travel side by side.
        staleWebView.translationX = -comp.width.toFloat()
        // The view is detached just above because addView throws if it still has a parent. Index 0
        // places it under the outgoing view.
        comp.addView(staleWebView, 0)
        activeWebView.animate()
            .translationX(comp.width.toFloat())
            .setDuration(300)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction(ContainerTask(comp, activeWebView, 1))
            .start()
        staleWebView.animate()
            .translationX(0f)
            .setDuration(300)
            .setInterpolator(DecelerateInterpolator())
            .start()
        // currentWebView changes immediately, before either animation finishes.
        comp.currentWebView = staleWebView

        comp.webViewChangedCallback?.invoke(staleWebView)
        resetState()
    }

    companion object {
        // Adds or removes the JavaScript bridge depending on whether the URL matches the configured pattern.
        @JvmStatic
        fun updateJsInterface(dataObject: WebAppController, url: String?) {
            // jsInterfaceRemoved has three states: null before any decision, true after removal,
            // false after adding. With enabled unset, nothing changes.
            if (dataObject.getAppConfig()!!.jsInterfaceConfig?.enabled != null) {
                // When explicitly disabled, the interface is removed whatever the URL.
                if (dataObject.getAppConfig()!!.jsInterfaceConfig?.enabled == false) {
                    dataObject.getWebView()?.removeJavascriptInterface("WebToNativeInterface")
                    dataObject.jsInterfaceRemoved = true
                    return
                }
                val urlPattern = dataObject.getAppConfig()!!.jsInterfaceConfig?.urlPattern
                // Without a pattern the interface is left as it was.
                if (urlPattern != null) {
                    // A null URL is matched as an empty string.
                    val matches = UrlMatcher.matches(
                        urlPattern,
                        url ?: "",
                        dataObject.getAppConfig()?.urlMatchSettings,
                    )
                    // Adds only when not already added, either removed or never decided, and the
                    // URL matches. webBridge must be set by then or this throws.
                    if (dataObject.jsInterfaceRemoved != false && matches) {
                        dataObject.getWebView()?.addJavascriptInterface(dataObject.webBridge!!, "WebToNativeInterface")
                        dataObject.jsInterfaceRemoved = false
                        return
                    }
                    // Removes only when not already removed, so repeated calls on non-matching
                    // pages do nothing.
                    if (dataObject.jsInterfaceRemoved != true && !matches) {
                        dataObject.getWebView()?.removeJavascriptInterface("WebToNativeInterface")
                        dataObject.jsInterfaceRemoved = true
                    }
                }
            }
        }
    }
}
