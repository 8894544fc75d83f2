package com.evrodex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.navigation.NavController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
import java.time.Duration
import java.util.Properties

/**
 * The host's part of a start: launches MainActivity under Robolectric, runs the main looper and
 * prints what the app shows. Not a test: tools/start.sh runs it (see the README).
 * -Dconfig=FILE replaces assets/appConfig.json; -Dinput=FILE plays the page's and the user's part.
 */
@RunWith(AppLauncher.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppLauncher {

    /** Points Robolectric at a copy of the assets in which -Dconfig stands as appConfig.json. */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun getBuildSystemApiProperties(): Properties {
            val properties = super.getBuildSystemApiProperties() ?: Properties()
            val config = System.getProperty("config")?.takeIf { it.isNotBlank() } ?: return properties
            val assets = File("target/launch-assets")
            assets.deleteRecursively()
            File(properties.getProperty("android_merged_assets")).copyRecursively(assets)
            File(config).copyTo(File(assets, "appConfig.json"), overwrite = true)
            properties.setProperty("android_merged_assets", assets.absolutePath)
            return properties
        }
    }

    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val seen = mutableMapOf<String, Any?>()
    private var toasts = 0

    private fun webView(): WebView? = activity.dataObject.getWebView()
    private fun navController(): NavController? = activity.dataObject.navController

    /** Prints each thing the app shows that differs from what it showed before. */
    private fun report() {
        fun show(key: String, value: Any?) {
            if (value != null && seen[key] != value) println("$key: $value")
            seen[key] = value
        }
        show("route", navController()?.currentBackStackEntry?.destination?.route)
        webView()?.let {
            val web = shadowOf(it)
            show("webview url", web.lastLoadedUrl)
            show("javascript", web.lastEvaluatedJavascript)
        }
        while (toasts < ShadowToast.shownToastCount()) {
            toasts++
            println("toast: ${ShadowToast.getTextOfLatestToast()}")
        }
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            val alert = ShadowAlertDialog.getLatestAlertDialog()
            show("dialog", if (alert != null && dialog === alert) shadowOf(alert).let { "${it.title} / ${it.message}" } else dialog.javaClass.name)
        } else seen.remove("dialog")
        while (true) {
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            println("intent: ${intent.action} ${intent.dataString ?: ""} ${intent.extras?.keySet()?.joinToString { k -> "$k=${intent.extras?.get(k)}" } ?: ""}".trim())
        }
    }

    private fun run(millis: Long) {
        var left = millis
        while (left > 0) {
            val step = minOf(left, 100L)
            // Coroutine delays off the main looper (Compose's effects) count real time: keep pace
            Thread.sleep(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            left -= step
            report()
        }
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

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
                val bridge = shadowOf(view!!).getJavascriptInterface(name.substringBefore('.'))
                    ?: error("no JavaScript interface ${name.substringBefore('.')}")
                val method = bridge.javaClass.methods.first { it.name == name.substringAfter('.') }
                val result = if (method.parameterCount == 0) method.invoke(bridge)
                else method.invoke(bridge, argument.substringAfter(' ', ""))
                if (result != null && result != Unit) println("returned: $result")
            }
            "started" -> client!!.onPageStarted(view, argument, null)
            "finished" -> client!!.onPageFinished(view, argument)
            "link" -> if (!client!!.shouldOverrideUrlLoading(view, request(argument))) view.loadUrl(argument)
            "error" -> client!!.onReceivedError(view, request(argument), object : WebResourceError() {
                override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
                override fun getDescription(): CharSequence = "net::ERR_NAME_NOT_RESOLVED"
            })
            "progress" -> chrome!!.onProgressChanged(view, argument.toInt())
            "console" -> chrome!!.onConsoleMessage(ConsoleMessage(argument, "", 0, ConsoleMessage.MessageLevel.LOG))
            "closewindow" -> chrome!!.onCloseWindow(view)
            "filechooser" -> chrome!!.onShowFileChooser(view, ValueCallback<Array<Uri>?> { uris ->
                println("file chooser result: ${uris?.joinToString()}")
            }, null as WebChromeClient.FileChooserParams?)
            "rotate" -> {
                RuntimeEnvironment.setQualifiers(if (argument == "portrait") "port" else "land")
                controller.configurationChange()
            }
            else -> println("unknown input line: $line")
        }
        run(100)
    }

    @Test
    fun launch() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        report()
        run(System.getProperty("launch.ms", "6000").toLong())
        System.getProperty("input")?.takeIf { it.isNotBlank() }?.let { input ->
            File(input).readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach {
                println("> $it")
                play(it)
            }
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/screen.png")
    }
}
