package com.evrodex

import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.core.view.WindowCompat
import app.bridge.JsBridge
import app.bridge.KeyEventDispatcher
import app.bridge.EventSink
import app.bridge.KioskManager
import app.bridge.LifecycleWaiter
import app.bridge.WebBridge
import app.location.LocationHelper
import app.statusbar.StatusBarController
import app.bridge.WebAppController
import app.bridge.WebViewService
import app.dispatch.DispatchRunnable
import app.screen.ScreenController
import app.bridge.upiReturnCheck
import app.navigation.NavHostRoutes
import app.network.ServiceHolder
import app.ui2.MainScreenRouter
import app.ui2.NotificationPermissionJob
import app.ui2.passcodeManager
import app.ui2.mainScreenLoader
import app.webview3.UrlLauncher
import com.evrodex.common_method_util.CommonMethodsUtil
import com.evrodex.core_resources.app_config.AppConfigObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The launcher activity: loads the config, builds the WebAppController (which must happen during
 * onCreate, because its constructor registers activity-result launchers), and shows the NavHost
 * that starts at the splash screen.
 */
class MainActivity : AppCompatActivity() {
    lateinit var dataObject: WebAppController

    /** Holds the ConnectivityManager the network flow (LifecycleWaiter) watches. */
    var serviceHolder: ServiceHolder? = null

    /**
     * Set by whoever hands a UPI payment link to another app; on the next resume the page is
     * reloaded after 8 s if it still shows this URL (upiReturnCheck).
     */
    var upiPaymentUrl: String? = null

    /** Foreground state, read by the visibility coroutine. */
    var isInForeground: Boolean = false

    /** Kiosk mode, when the config enables it. */
    var kioskManager: KioskManager? = null

    /** Passes hardware keys to the page. */
    var keyEventDispatcher: KeyEventDispatcher? = null

    /** Takes the activity's configuration changes (DispatchRunnable 14). */
    var screenController: ScreenController? = ScreenController(this)

    /** Whether onCreate has built the controller yet. */
    fun isDataObjectReady(): Boolean = ::dataObject.isInitialized

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // assets/appConfig.json, or the OTA copy in prefs "app_prefs"/"ota_data" when not older.
        val config = AppConfigObject.loadAppConfigData(this)
            ?: throw IllegalStateException("appConfig.json is missing")
        serviceHolder = ServiceHolder(getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?)
        val host = WebAppController(this, this, config)
        dataObject = host
        host.savedState = savedInstanceState
        host.pendingLaunch = launchIntent(intent)
        host.initialUrl = launchUrl(intent) ?: ""
        // The page's two JavaScript interfaces, the geolocation prompt and the bars' controller.
        host.webBridge = WebBridge(host)
        host.jsBridge = JsBridge(host)
        host.locationManager = LocationHelper(host, this)
        // The prompt's permission step goes through the permission flow (PermissionResultHandler 8).
        host.locationManager.fileLauncher = host.permissionFlow.geolocationLauncher()
        host.insetsController = WindowCompat.getInsetsController(window, window.decorView)
        if (config.orufyConnectSettings?.flag?.enabled == true) {
            host.orufyConnectHandler = OrufyConnectHandlerUtil()
        }
        CommonMethodsUtil.initMainScreen(host)
        if (CommonMethodsUtil.fullScreenCheck) {
            StatusBarController(host, this).start()
        }
        if (config.kioskEnabled == true) {
            kioskManager = KioskManager(host)
        }
        // The in-app update and download routes draw through these sinks (RouteContent 2, 12).
        if (config.inAppUpdate?.settings?.enabled == true) host.nativeEventSink = EventSink()
        if (config.downloadSettings?.downloadFlag?.value == true) host.downloadSink = EventSink()
        // With a passcode configured, the start goes through the passcode screen (routeToStartScreen).
        if (config.passcode?.settings?.enabled == true) host.passcodeManager = EventSink()
        if (config.autoLaunchEnabled == true) AppAutoLaunchUtil(host).requestOverlayPermission()
        keyEventDispatcher = KeyEventDispatcher(host)

        setContent {
            val navController = rememberNavController()
            host.navController = navController
            // Holds the paywall's product catalogue (IapRouteContent / ThemeUpdater 2).
            val purchaseState = remember { mutableStateOf<Any?>(null) }
            NavHost(navController = navController, startDestination = "splashScreen") {
                NavHostRoutes(0, 0, host, purchaseState).invoke(this)
            }
            MainScreenRouter.showBrandedScaffold(this, host)
            // The graph is set once the NavHost has composed: from here navigation may start.
            LaunchedEffect(Unit) {
                if (!host.previewFlow.isCompleted) {
                    host.previewFlow.complete(true)
                }
            }
        }

        lifecycleScope.launch { mainScreenLoader(host, this@MainActivity) }
        lifecycleScope.launch { LifecycleWaiter(this@MainActivity).run() }
        // Asks for the notification permission and sets the passcode route's sink (RouteContent 0).
        lifecycleScope.launch(block = NotificationPermissionJob(host, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        dataObject.pendingLaunch = launchIntent(intent)
        // A notification's or a link's URL: the page, or the app's own route for a w2n:// link.
        launchUrl(intent)?.let { UrlLauncher.open(dataObject, it) }
    }

    override fun onResume() {
        super.onResume()
        isInForeground = true
        val upiUrl = upiPaymentUrl
        if (upiUrl != null) {
            upiPaymentUrl = null
            lifecycleScope.launch { upiReturnCheck(this@MainActivity, upiUrl) }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dataObject.configurationWatcher.configuration.value = newConfig
        // The per-screen bar-colour observers (WebActions 1, 11, 12, else) follow viewModel.events.
        dataObject.viewModel.events.value = newConfig
        DispatchRunnable(14, this, newConfig).run()
    }

    /** Back in the foreground: the background WebViewService (DispatchRunnable 15) is stopped. */
    override fun onStart() {
        super.onStart()
        if (::dataObject.isInitialized) {
            dataObject.inBackground = false
            if (dataObject.serviceStarted) {
                WebViewService.stop(this)
                dataObject.serviceStarted = false
            }
        }
    }

    /** In the background: DispatchRunnable 15 starts the WebViewService when the config enables it. */
    override fun onStop() {
        super.onStop()
        if (::dataObject.isInitialized) {
            dataObject.inBackground = true
            DispatchRunnable(15, this, Bundle()).run()
        }
    }

    override fun onPause() {
        super.onPause()
        isInForeground = false
    }

    /** Hardware keys other than back also go to the page's handleKeyEvent, when it has one. */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode != KeyEvent.KEYCODE_BACK && ::dataObject.isInitialized) {
            val type = if (event.action == KeyEvent.ACTION_DOWN) "keydown" else "keyup"
            keyEventDispatcher?.dispatchKeyEvent(event.keyCode, type)
        }
        return super.dispatchKeyEvent(event)
    }

    /** The URL an intent carries: its "url" extra, else its data URI. */
    private fun launchUrl(intent: Intent?): String? =
        intent?.getStringExtra("url") ?: intent?.dataString

    /** An intent that carries a URL to open (a notification or a deep link), else null. */
    private fun launchIntent(intent: Intent?): Intent? =
        if (intent != null && (intent.data != null || intent.hasExtra("url"))) intent else null
}
