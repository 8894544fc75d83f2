/*
 * Drives MainActivity under Robolectric as a scripted session. launch() may first store an OTA
 * config in the preferences, then launches through AppRun and runs the looper for launch.ms. It
 * then replays each non-blank line of the -Dinput file that does not start with # through play().
 * run() advances the looper in steps of at most 100 ms and calls report() after each step, so
 * report() prints only what changed since its last print; the map of values seen and the counters
 * for toasts, downloads and notifications carry that memory. The Runner swaps the assets'
 * appConfig.json before launch when -Dconfig is given, and the session ends with a screenshot in
 * target/screen.png.
 */
package com.evrodex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebView
import androidx.navigation.NavController
import app.ui2.appUpdateState
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Properties

/**
 * The host's part of a start: launches MainActivity under Robolectric, runs the main looper and
 * prints what the app shows. Not a test: tools/start.sh runs it (see the README).
 * -Dconfig=FILE replaces assets/appConfig.json; -Dinput=FILE plays the page's and the user's part.
 */
@RunWith(AppLauncher.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = [AppWebViewShadow::class, PrintManagerShadow::class])
class AppLauncher {

    /** Points Robolectric at a copy of the assets in which -Dconfig stands as appConfig.json. */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        /**
         * Without -Dconfig, the build's properties come back unchanged. Otherwise the merged
         * assets are copied to target/launch-assets, the config file overwrites appConfig.json
         * there, and both android_merged_assets and android_resource_apk are pointed at the
         * copies.
         */
        override fun getBuildSystemApiProperties(): Properties {
            // A null from super becomes an empty Properties, so the no-config path still returns
            // an object.
            val properties = super.getBuildSystemApiProperties() ?: Properties()
            // A blank -Dconfig counts as absent.
            val config = System.getProperty("config")?.takeIf { it.isNotBlank() } ?: return properties
            val assets = File("target/launch-assets")
            // The directory is cleared first, so no file from an earlier run survives in the copy.
            assets.deleteRecursively()
            File(properties.getProperty("android_merged_assets")).copyRecursively(assets)
            File(config).copyTo(File(assets, "appConfig.json"), overwrite = true)
            properties.setProperty("android_merged_assets", assets.absolutePath)
            // The resource apk holds the assets too, and Robolectric reads them from there
            val apk = File("target/launch-resources.ap_")
            // Copying leaves the built apk unchanged; only the copy in target gets the new
            // appConfig.json.
            File(properties.getProperty("android_resource_apk")).copyTo(apk, overwrite = true)
            // The apk is a zip, so a zip file system opened on the copy lets Files.copy replace
            // its assets/appConfig.json entry, and closing it through use writes the change back.
            java.nio.file.FileSystems.newFileSystem(apk.toPath(), null as ClassLoader?).use {
                java.nio.file.Files.copy(File(config).toPath(), it.getPath("assets/appConfig.json"), java.nio.file.StandardCopyOption.REPLACE_EXISTING)
            }
            properties.setProperty("android_resource_apk", apk.absolutePath)
            return properties
        }
    }

    /**
     * Set by launch() and replaced by the relaunch command; the activity getter reads through it
     * on every access, so it follows the current controller.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    /**
     * Holds the last value per key. show() prints only a non-null value that differs from it, and
     * it also records nulls, so a value that disappears and later returns prints again.
     */
    private val seen = mutableMapOf<String, Any?>()
    /**
     * These hold how many toasts, download requests and notifications are already printed;
     * report() prints only the ones past these counts.
     */
    private var toasts = 0
    private var downloads = 0
    private var notifications = 0

    private fun webView(): WebView? = activity.dataObject.getWebView()
    private fun navController(): NavController? = activity.dataObject.navController

    /** Prints each thing the app shows that differs from what it showed before. */
    private fun report() {
        fun show(key: String, value: Any?) {
            if (value != null && seen[key] != value) println("$key: $value")
            seen[key] = value
        }
        // Prints the route, followed by the url argument when there is one: route R with url U
        // prints "R url=U".
        show("route", navController()?.currentBackStackEntry?.let { e -> e.destination.route + (e.arguments?.getString("url")?.let { " url=$it" } ?: "") })
        // Empty lists become null, so nothing prints until the first entry appears.
        show("ads shown", ads.AdService.shown.toList().ifEmpty { null })
        show("chat calls", activity.dataObject.orufyConnectHandler?.calls?.toList()?.ifEmpty { null })
        // Mode 0 means no lock task mode and becomes null, so only an active mode prints.
        show("lock task mode", activity.getSystemService(android.app.ActivityManager::class.java)?.lockTaskModeState?.takeIf { it != 0 })
        // Colors print as eight hex digits, alpha first, so an opaque white status bar prints
        // #FFFFFFFF; appearance prints 0 when the decor view has no insets controller.
        activity.window.let { w -> show("bars", "status #%08X nav #%08X appearance 0x%X".format(w.statusBarColor, w.navigationBarColor, w.decorView.windowInsetsController?.systemBarsAppearance ?: 0)) }
        show("windows", activity.dataObject.webViewContainer?.webViews?.size)
        // Only true is reported; false becomes null and prints nothing.
        show("activity finishing", activity.isFinishing.takeIf { it })
        webView()?.let {
            // Every URL loaded and script run since the last report, in order (AppWebViewShadow).
            (shadowOf(it) as AppWebViewShadow).shown.apply { forEach(::println); clear() }
        }
        // The count covers every reload since the view was created, so the line prints again only
        // when the count grows.
        show("reloads", webView()?.let { shadowOf(it).reloadInvocations }?.takeIf { it > 0 })
        show("refresh spinner", activity.dataObject.containerLayout?.isRefreshing)
        show("web view scrolled", webView()?.scrollY?.takeIf { it != 0 })
        // Reported only when the config has a bottom nav.
        show("bottom nav tab", activity.dataObject.webState.selectedTab.value.takeIf { activity.dataObject.appConfig.bottomNav != null })
        PrintManagerShadow.jobs.apply { forEach { job -> println("print job: $job") }; clear() }
        // Shows the cookies stored for the configured cookie domain, the same URL form that UiTask
        // writes to.
        activity.dataObject.getAppConfig()?.cookieConfig?.domain?.let { show("cookies", android.webkit.CookieManager.getInstance().getCookie("https://$it")) }
        // Requests are fetched by the number already printed, up to requestCount, so each request
        // prints once.
        shadowOf(activity.getSystemService(android.app.DownloadManager::class.java)).let { manager ->
            while (downloads < manager.requestCount) {
                val request = shadowOf(manager.getRequest((downloads++).toLong()))
                println("download: ${request.uri} -> ${request.title}")
            }
        }
        shadowOf(activity.getSystemService(android.app.NotificationManager::class.java)).allNotifications.let { posted ->
            while (notifications < posted.size) posted[notifications++].extras.let {
                println("notification: ${it.getCharSequence("android.title")} / ${it.getCharSequence("android.text")}")
            }
        }
        // Each toast beyond the printed count prints one line, but only the latest toast's text
        // can be read.
        while (toasts < ShadowToast.shownToastCount()) {
            toasts++
            println("toast: ${ShadowToast.getTextOfLatestToast()}")
        }
        // A showing AlertDialog prints "title / message"; any other showing dialog, such as a
        // sheet, prints its class name. When none shows, the key is dropped, so the same dialog
        // opening again prints again.
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            val alert = ShadowAlertDialog.getLatestAlertDialog()
            show("dialog", if (alert != null && dialog === alert) shadowOf(alert).let { "${it.title} / ${it.message}" } else dialog.javaClass.name)
        } else seen.remove("dialog")
        while (true) {
            // nextStartedService takes each service off Robolectric's queue, so every started
            // service prints once, with its url extra when present.
            val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService ?: break
            println("service: ${service.component?.shortClassName} ${service.action} ${service.getStringExtra("url") ?: ""}".trim())
        }
        while (true) {
            // Intents are drained the same way, and their extras print as key=value pairs.
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            println("intent: ${intent.action} ${intent.dataString ?: ""} ${intent.extras?.keySet()?.joinToString { k -> "$k=${intent.extras?.get(k)}" } ?: ""}".trim())
        }
    }

    private fun run(millis: Long) = AppRun.advance(millis) { report() }

    /**
     * A line is a command word, then an optional argument after the first space; "wait 500", for
     * example, runs the looper for 500 ms. client and chrome come from the current WebView's
     * shadow, so commands act on whichever WebView is current at that moment.
     */
    private fun play(line: String) {
        val command = line.substringBefore(' ')
        val argument = line.substringAfter(' ', "")
        val view = webView()
        val client = view?.let { shadowOf(it).webViewClient }
        val chrome = view?.let { shadowOf(it).webChromeClient }
        when (command) {
            "wait" -> run(argument.toLong())
            "back" -> activity.onBackPressedDispatcher.onBackPressed()
            "js" -> {
                // js Interface.method ARGUMENT: the page calls a JavaScript interface method
                val name = argument.substringBefore(' ')
                // The interface is named before the dot and the method after it. The first method
                // with that name is invoked, either with no argument or with the rest of the line
                // as one string, so "js App.get x" calls get("x").
                val bridge = shadowOf(view!!).getJavascriptInterface(name.substringBefore('.'))
                    ?: error("no JavaScript interface ${name.substringBefore('.')}")
                val method = bridge.javaClass.methods.first { it.name == name.substringAfter('.') }
                val result = if (method.parameterCount == 0) method.invoke(bridge)
                else method.invoke(bridge, argument.substringAfter(' ', ""))
                // Only non-null, non-Unit results print.
                if (result != null && result != Unit) println("returned: $result")
            }
            "started" -> client!!.onPageStarted(view, argument, null)
            "finished" -> client!!.onPageFinished(view, argument)
            "link" -> if (!client!!.shouldOverrideUrlLoading(view, AppRun.request(argument))) view.loadUrl(argument)
            "error" -> client!!.onReceivedError(view, AppRun.request(argument), object : WebResourceError() {
                // Every error line reports the same host-lookup failure for the given URL.
                override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
                override fun getDescription(): CharSequence = "net::ERR_NAME_NOT_RESOLVED"
            })
            "progress" -> chrome!!.onProgressChanged(view, argument.toInt())
            "console" -> chrome!!.onConsoleMessage(ConsoleMessage(argument, "", 0, ConsoleMessage.MessageLevel.LOG))
            "closewindow" -> chrome!!.onCloseWindow(view)
            "filechooser" -> chrome!!.onShowFileChooser(view, ValueCallback<Array<Uri>?> { uris ->
                println("file chooser result: ${uris?.joinToString()}")
            }, null as WebChromeClient.FileChooserParams?)
            "popup" -> println("window created: " + chrome!!.onCreateWindow(view, false, true,
                android.os.Message.obtain(android.os.Handler(android.os.Looper.getMainLooper())).apply { obj = view.WebViewTransport() }))
            "key" -> activity.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, argument.toInt()))
            "background" -> controller.pause().stop() // the user leaves the app (home key)
            "foreground" -> controller.restart().resume()
            "scan" -> scanner.ScanManager.nextResult = argument // what the next barcode scan reads
            "jsresult" -> shadowOf(view!!).lastEvaluatedJavascriptCallback!!.onReceiveValue(argument)
            "offline" -> AppRun.setOnline(false)
            "relaunch" -> { controller.pause().stop().destroy(); controller = AppRun.launch() } // the app starts again; prefs stay
            "permission" -> AppRun.answerPermission(activity, argument)
            "pick", "cancel" -> AppRun.returnResult(activity, argument.takeIf { it.isNotEmpty() }?.let(Uri::parse))
            "interface" -> println("interface $argument: " + if (shadowOf(view!!).getJavascriptInterface(argument) != null) "present" else "absent")
            "geolocation" -> chrome!!.onGeolocationPermissionsShowPrompt(argument) { origin, allow, _ -> println("geolocation answer: $origin allow=$allow") }
            "refresh" -> AppRun.pullToRefresh(activity)
            "keyboard" -> AppRun.showKeyboard(activity, argument.toInt()) // the keyboard opens, N dp high
            "intent" -> controller.newIntent(android.content.Intent(activity, MainActivity::class.java).putExtra("url", argument))
            "dialog" -> ShadowAlertDialog.getLatestAlertDialog().getButton(if (argument == "positive") -1 else -2).performClick()
            "recreate" -> controller.recreate()
            "screenshot" -> screenshot(argument)
            "download" -> shadowOf(view!!).downloadListener.onDownloadStart(argument, view.settings.userAgentString, null,
                java.net.URLConnection.guessContentTypeFromName(argument), 0L)
            "update" -> activity.dataObject.appUpdateState.isUpdateAvailable.value = true
            "sheet" -> argument.split(' ', limit = 3).let { // what no part of the tree does: opens the branded sheet
                // The argument splits into at most three words, and the third keeps any further
                // spaces: "sheet A B C D" gives [A, B, "C D"], then BrandedSheetConfig(A, "C D",
                // B). Missing words are null.
                app.sheet.BrandedSheet.show(app.sheet.BrandedSheetConfig(it[0], it.getOrNull(2), it.getOrNull(1)))
            }
            "online" -> AppRun.setOnline(true)
            "push" -> argument.split('|').map { it.trim().ifEmpty { null } }.let { // the push service delivers a message
                // Fields split on |, are trimmed, and empty ones become null: "T|B||x" gives T, B,
                // null, x, and missing fields are null too.
                push.PushService.send(activity, it.getOrNull(0), it.getOrNull(1), it.getOrNull(2), it.getOrNull(3))
            }
            "tap" -> AppRun.tap(activity, argument.substringBefore(' ').toFloat(), argument.substringAfter(' ').toFloat())
            "rotate" -> {
                // Any argument other than portrait means landscape; the + qualifier changes only
                // the orientation, and configurationChange passes the new configuration to the
                // activity.
                RuntimeEnvironment.setQualifiers(if (argument == "portrait") "+port" else "+land")
                controller.configurationChange()
            }
            else -> println("unknown input line: $line")
        }
        // Every command gets 100 ms of looper time with reports, so its effects print right after
        // the echoed line.
        run(100)
    }

    @Test
    fun launch() {
        // -Dota=FILE: an OTA copy of the config, kept where the app keeps a downloaded one.
        System.getProperty("ota")?.takeIf { it.isNotBlank() }?.let {
            // This is written before launch so the app finds it as its downloaded config on start;
            // commit writes synchronously.
            RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putString("ota_data", File(it).readText()).commit()
        }
        // -Doffline starts the device offline whatever its value, even an empty one.
        controller = AppRun.launch(online = System.getProperty("offline") == null)
        report()
        // Without launch.ms, the app gets 6000 ms to start before input is replayed.
        run(System.getProperty("launch.ms", "6000").toLong())
        System.getProperty("input")?.takeIf { it.isNotBlank() }?.let { input ->
            File(input).readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach {
                // Each input line is echoed with "> ", so the output that follows can be matched
                // to its command.
                println("> $it")
                play(it)
            }
        }
        // The final screen is always saved, even when no input file is given.
        screenshot("screen")
    }

    private fun screenshot(name: String) {
        val root = activity.window.decorView
        // Width and height are at least 1, so a decor view that is not laid out still gives a
        // valid bitmap.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.draw(Canvas(bitmap)) // a dialog or sheet on top
        File("target").mkdirs()
        // The PNG overwrites any earlier file of the same name, and for PNG the quality value has
        // no effect.
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/$name.png")
    }
}
