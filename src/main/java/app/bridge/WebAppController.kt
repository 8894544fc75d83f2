package app.bridge

import ads.AdManager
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
import androidx.core.view.WindowInsetsControllerCompat
import billing.BillingManager
import callbacks.ResultCallback
import com.evrodex.AppAutoLaunchUtil
import com.evrodex.MainActivity
import com.evrodex.OrufyConnectHandlerUtil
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

    val uiActivity: MainActivity
    val appConfigState: S.g0_2<AppConfigData?>
    var status: String
    var title: String
    var appName: String
    val webViewState: S.g0_2<WebView?>
    val backStack: BackStack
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
    val titleState: S.g0_2<Any?>
    val urlState: S.g0_2<Any?>
    val eventBridge: EventBridge
    val progressState: S.g0_2<Any?>
    val loadingState: S.g0_2<Boolean>
    val pendingPermissionRequests: h0.p_2<Any?>
    val errorState: S.g0_2<Any?>
    val job: m8.n_2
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
        appConfigState = S.p_2.u(appConfigData)
        status = "splashScreen"
        title = ""
        // Construction throws if the config or its appName is null.
        appName = getAppConfig()?.appName!!
        webViewState = S.p_2.u(null)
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
        titleState = S.p_2.u(null)
        urlState = S.p_2.u(null)
        eventBridge = EventBridge(this)
        progressState = S.p_2.u(null)
        loadingState = S.p_2.u(false)
        pendingPermissionRequests = h0.p_2()
        errorState = S.p_2.u(null)
        job = m8.y_2.a()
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
                String.format("#%06X", activity.getColor(2131100618) and 0xffffff)
            }
            val statusBarColor: String = if (getAppConfig()?.customBarColors == true) {
                getAppConfig()?.statusBarColor ?: "#FFFFFF"
            } else {
                String.format("#%06X", activity.getColor(2131100618) and 0xffffff)
            }
            SystemBarsHelper.applySystemBarColors(contextActivity, statusBarColor, navigationBarColor, true)
        }

        locationUpdates = LocationUpdates(this)
        webViewContainer = LayoutInflater.from(activity).inflate(2131558525, null)
            .findViewById<CustomWebViewContainer>(2131362419)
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
        root.id
        root.layoutParams = LinearLayout.LayoutParams(-1, -1)
        rootLayout = root
        rootLayout.addView(webViewContainer)

        if (getAppConfig()?.permissionConfig?.settings?.requestOnStart == true) {
            // registerForActivityResult must be called before the activity reaches STARTED, so
            // this works only when the controller is built during activity creation.
            contextActivity.registerForActivityResult(X1.C_2(7), ResultCallback(9, this))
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
            headerEntries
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

    fun getAppConfig(): AppConfigData? = appConfigState.value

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
            val pendingCountLiveData = lpiListener.progress
            pendingCountLiveData.l(99)
            pendingCountLiveData.l(100)
        }
    }

    /**
     * Pops the top web view and slides the one beneath it back in. With one web view or none this
     * does nothing.
     */
    fun switchToNextWebView() {
        val comp = webViewContainer ?: return
        val springPool = comp.webViews
        if (springPool.size <= 1) return

        // The outgoing view leaves the list now but stays on screen until its slide-out ends, when
        // ContainerTask receives it.
        val activeWebView = springPool.removeAt(springPool.lastIndex)
        val staleWebView = springPool.last()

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
