/*
 * Every branch of invoke works on the shared WebAppController. Some branches run page, network or
 * refresh side effects and return Unit. Kinds 8, 9 and 10 return a cached view after detaching it
 * from its old parent. Kinds 1, 11, 12 and any unlisted kind register a HostObserver on the view
 * model's events, tied to hostActivity, and return an EffectCleanup that holds the same observer.
 * The argument is cast differently for each kind: a progress Int, a URL or barcode String, a
 * WebView or a Context.
 */
package app.webview

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.bridge.WebAppController
import app.bridge.applySystemBarColorsDefault
import app.bridge.setWindowBarColors
import app.observers.HostObserver
import app.purchase.isPurchaseRequired
import app.routing.Router
import app.ui.compose.EffectCleanup
import app.ui2.MainScreenRouter
import app.ui2.applyBarColors
import app.webview3.applySystemBarsColors
import app.webview3.needsNativeSync
import app.webview3.syncNativeInterface
import com.evrodex.common_method_util.CommonMethodsUtil

/** One class for several web view callbacks; [kind] selects which one runs. */
class WebActions(val host: WebAppController, val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            // once the page has loaded, track the last played video or audio element
            val progress = o as Int?
            if (progress == 100 && host.appConfig.enableMediaTracking == true) {
                // The script runs only when progress is exactly 100, and a null
                // enableMediaTracking counts as off. It calls mediaCheck at once and again on
                // every document click, so media added after load also gets handlers. The result
                // callback is null, so nothing is read back.
                host.webView?.evaluateJavascript(
                    "var mediaElement;mediaCheck();document.onclick = function(){" +
                        "    mediaCheck();" +
                        "};function mediaCheck(){" +
                        "    for(var i = 0; i < document.getElementsByTagName('video').length; i++){" +
                        "        let media = document.getElementsByTagName('video')[i];" +
                        "        media.onplay = function(){" +
                        "            mediaElement = media;" +
                        "        };" +
                        "        media.onpause = function(){" +
                        "            mediaElement = media;" +
                        "        };" +
                        "    }" +
                        "    for(var i = 0; i < document.getElementsByTagName('audio').length; i++){" +
                        "        let media = document.getElementsByTagName('audio')[i];" +
                        "        media.onplay = function(){" +
                        "            mediaElement = media;" +
                        "        };" +
                        "        media.onpause = function(){" +
                        "            mediaElement = media;" +
                        "        };" +
                        "    }" +
                        "}",
                    null,
                )
            }
            Unit
        }

        1 -> {
            applySystemBarsColors(host)
            // The same observer goes to events.observe and to the returned EffectCleanup.
            val observer = HostObserver(0, host)
            // If viewModel or events is null, nothing is observed, but an EffectCleanup holding
            // the observer is still returned.
            host.viewModel?.events?.observe(host.hostActivity, observer)
            EffectCleanup(1, host, observer)
        }

        2 -> {
            val monitor = host.networkMonitor
            // onReconnected runs only while the device is connected and the reconnected flag is
            // still false. Whether later calls repeat it depends on that flag changing.
            if (monitor.isConnected() && !monitor.reconnected) {
                monitor.onReconnected()
            }
            Unit
        }

        3 -> {
            // This is a safe cast, so a non-String argument is treated like a missing URL: the
            // native sync is skipped and only the routing below runs.
            val url = o as? String
            if (host.networkMonitor.isConnected()) {
                // Sync is skipped when the URL equals the web view's current URL. For example,
                // passing the page already shown only leads to navigation.
                if (url != null && url != host.webView?.url) {
                    if (needsNativeSync(host, url)) {
                        WebAppController.updateJsInterface(host, url)
                    }
                    host.syncNativeInterface(url)
                }
                // A required purchase routes to iapScreen, and otherwise the route is mainScreen.
                // If navigator is null, no route is taken at all.
                if (isPurchaseRequired(host)) {
                    // reading the lateinit property fails if it was never initialised
                    host.inAppPurchaseUtil
                    host.navigator?.let { Router.navigate(it, "iapScreen") }
                } else {
                    host.navigator?.let { Router.navigate(it, "mainScreen") }
                }
            } else {
                // When offline, this always routes to noInternetScreen, whatever URL was passed.
                host.navigator?.let { Router.navigate(it, "noInternetScreen") }
            }
            Unit
        }

        4 -> {
            // If a refresh is already showing, this kind does nothing. Otherwise the refreshing
            // flow is set to true before the reload or sync starts.
            if (!(host.pullRefresh.isRefreshing.state.value as Boolean)) {
                host.pullRefresh.refreshingFlow.updateState(null, true)
                val currentUrl = host.webView?.url
                // A null or blank URL leads to a plain reload, while a real URL goes through
                // syncNativeInterface.
                if (currentUrl == null || currentUrl.isBlank()) {
                    host.webView?.reload()
                } else {
                    host.syncNativeInterface(host.webView?.url!!)
                }
            }
            Unit
        }

        5 -> {
            // The non-null cast throws for a null or non-String argument. The value is forwarded
            // only when webBridge is set.
            val barcodeValue = o as String
            host.webBridge?.sendBarcodeValue(barcodeValue)
            Unit
        }

        6 -> {
            // The cast throws unless the argument is a non-null WebView.
            host.webViewState.value = o as WebView
            Unit
        }

        7 -> {
            val config = host.appConfig
            // Window bar colors are forced when the config asks for it or on API levels below 30.
            // With a null config, only the API level decides.
            if ((config != null && config.forceWindowBarColors == true) || Build.VERSION.SDK_INT < 30) {
                setWindowBarColors(
                    host.activity,
                    CommonMethodsUtil.getStatusBarColor(),
                    CommonMethodsUtil.getNavigationBarColor(),
                    true,
                )
            } else {
                // The default path takes the navigation color first and the status color second,
                // which is the reverse order of setWindowBarColors.
                val statusBarColor = CommonMethodsUtil.getStatusBarColor()
                applySystemBarColorsDefault(
                    CommonMethodsUtil.getNavigationBarColor(),
                    statusBarColor,
                    host.hostActivity,
                )
            }
            Unit
        }

        8 -> {
            // The !! throws if containerLayout is unset. The view is detached from its old parent
            // because Android refuses to add a child that already has one.
            val container = host.containerLayout!!
            (container.parent as? ViewGroup)?.removeView(container)
            container
        }

        9 -> {
            val context = o as Context
            // The FrameLayout is created and given a generated id only once, then cached on the
            // host. Later calls return the same instance, which fills the parent's width and wraps
            // its content height.
            if (host.mainWebLayout == null) {
                val mainWebFrameLayout = FrameLayout(context)
                val id = View.generateViewId()
                mainWebFrameLayout.setId(id)
                mainWebFrameLayout.setLayoutParams(
                    FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                )
                host.mainWebLayout = mainWebFrameLayout
            }
            val mainWebFrameLayout2 = host.mainWebLayout!!
            (mainWebFrameLayout2.parent as? ViewGroup)?.removeView(mainWebFrameLayout2)
            mainWebFrameLayout2
        }

        10 -> {
            val context2 = o as Context
            // This uses the same caching and detaching as kind 9, but with a RelativeLayout kept
            // in scaffoldWebLayout.
            if (host.scaffoldWebLayout == null) {
                val relativeLayout = RelativeLayout(context2)
                val id2 = View.generateViewId()
                relativeLayout.setId(id2)
                relativeLayout.setLayoutParams(
                    RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                )
                host.scaffoldWebLayout = relativeLayout
            }
            val scaffoldWebLayout = host.scaffoldWebLayout!!
            (scaffoldWebLayout.parent as? ViewGroup)?.removeView(scaffoldWebLayout)
            scaffoldWebLayout
        }

        11 -> {
            // This works like kind 1 without the bar color step, passing different kind values to
            // HostObserver and EffectCleanup.
            val observer = HostObserver(1, host)
            host.viewModel?.events?.observe(host.hostActivity, observer)
            EffectCleanup(8, host, observer)
        }

        12 -> {
            // Bar colors are applied through MainScreenRouter instead of the applySystemBarsColors
            // function that kind 1 calls.
            MainScreenRouter.applySystemBarsColors(host)
            val observer = HostObserver(2, host)
            host.viewModel?.events?.observe(host.hostActivity, observer)
            EffectCleanup(10, host, observer)
        }

        13 -> {
            // Refreshing is turned off only when keepRefreshing is false, so setting that flag
            // keeps the indicator showing.
            if (!host.keepRefreshing) {
                host.pullRefresh.setRefreshing(false)
            }
            Unit
        }

        else -> {
            // Any unlisted kind, such as 14, sets both bars to white, then observes events and
            // returns an EffectCleanup like kinds 1, 11 and 12.
            applyBarColors(host, "#ffffff", "#ffffff")
            val observer = HostObserver(3, host)
            host.viewModel?.events?.observe(host.hostActivity, observer)
            EffectCleanup(18, host, observer)
        }
    }
}
