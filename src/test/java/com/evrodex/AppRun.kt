package com.evrodex

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.webkit.WebView
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/** Starts MainActivity as the launcher does and runs its main looper, for the tests. */
object AppRun {
    /** A device online (or not) when the app starts, as a real one would be. */
    fun launch(online: Boolean = true): ActivityController<MainActivity> {
        setOnline(online, notify = false)
        resetComposeDispatcher()
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Launches the app on the shipped config with [changes] (as its OTA copy) and a 0 s splash. */
    fun launchShipped(vararg changes: Pair<String, Any>): ActivityController<MainActivity> {
        val config = JSONObject(File("src/main/assets/appConfig.json").readText())
            .put("remoteConfig", JSONObject("""{"previewConfig": {"type": "FIXED_DURATION", "delaySeconds": 0}}"""))
        changes.forEach { config.put(it.first, it.second) }
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putString("ota_data", config.toString()).commit()
        return launch()
    }

    /**
     * Compose's main dispatcher is one for the whole JVM: a dispatch it had scheduled when the last
     * test's looper was cleared stays marked as scheduled, and no coroutine of the next app runs.
     */
    private fun resetComposeDispatcher() {
        val main = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor]!!
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            val field = main.javaClass.getDeclaredField(name).apply { isAccessible = true }
            field.setBoolean(main, false)
        }
    }

    /** The default network gains or loses internet; registered callbacks hear of it. */
    fun setOnline(online: Boolean, notify: Boolean = true) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetwork ?: return
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(manager).setNetworkCapabilities(network, capabilities)
        if (notify) shadowOf(manager).networkCallbacks.forEach {
            if (online) it.onCapabilitiesChanged(network, capabilities) else it.onLost(network)
        }
    }

    /** A finger taps the screen at ([xDp], [yDp]) density-independent pixels. */
    fun tap(activity: MainActivity, xDp: Float, yDp: Float) {
        val density = activity.resources.displayMetrics.density
        val time = SystemClock.uptimeMillis()
        // A showing dialog (an alert, a bottom sheet) lies over the activity and takes the tap.
        val root = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            ?: activity.window.decorView
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, xDp * density, yDp * density, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** The user answers the last permission prompt: "grant", "deny" (may ask again) or "block" (denied for good). */
    fun answerPermission(activity: MainActivity, answer: String) {
        val request = shadowOf(activity).lastRequestedPermission ?: return
        val names = request.requestedPermissions
        for (name in names) {
            if (answer == "grant") shadowOf(activity.application).grantPermissions(name) else shadowOf(activity.application).denyPermissions(name)
            shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(name, answer == "deny")
        }
        val results = IntArray(names.size) { if (answer == "grant") 0 else -1 }
        val data = android.content.Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results)
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, -1, data)
    }

    /** The app last started for a result (file picker, camera, recorder) returns [uri], or is cancelled (null). */
    fun returnResult(activity: MainActivity, uri: android.net.Uri?) {
        // Robolectric lists the started activities newest first; permission prompts are answered by answerPermission.
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .firstOrNull { it.requestCode >= 0 && it.intent.action != "android.content.pm.action.REQUEST_PERMISSIONS" } ?: return
        activity.activityResultRegistry.dispatchResult(started.requestCode, if (uri != null) -1 else 0, uri?.let { android.content.Intent().setData(it) })
    }

    /** A pull on the main screen's refresh layout: a disabled layout ignores it, else it refreshes as a pull ends. */
    fun pullToRefresh(activity: MainActivity) {
        val layout = activity.dataObject.containerLayout ?: return
        if (!layout.isEnabled) return
        layout.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout)
            as SwipeRefreshLayout.OnRefreshListener?)?.onRefresh()
    }

    /** The soft keyboard opens, [heightDp] high: the window gets its IME insets. */
    fun showKeyboard(activity: MainActivity, heightDp: Int) {
        val ime = androidx.core.view.WindowInsetsCompat.Type.ime()
        val insets = androidx.core.view.WindowInsetsCompat.Builder()
            .setInsets(ime, androidx.core.graphics.Insets.of(0, 0, 0, (heightDp * activity.resources.displayMetrics.density).toInt()))
            .setVisible(ime, heightDp > 0).build()
        androidx.core.view.ViewCompat.dispatchApplyWindowInsets(activity.window.decorView, insets)
    }

    /** Runs the main looper for [millis]; coroutine delays off the main looper count real time. */
    fun advance(millis: Long, each: () -> Unit = {}) {
        var left = millis
        while (left > 0) {
            val step = minOf(left, 100L)
            Thread.sleep(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            left -= step
            each()
        }
    }

    /** A main-frame GET request for [url], as the WebView hands it to its client on a link tap. */
    fun request(url: String) = object : android.webkit.WebResourceRequest {
        override fun getUrl(): android.net.Uri = android.net.Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** The nodes of the app's Compose semantics tree. */
    fun semanticsNodes(activity: MainActivity): List<androidx.compose.ui.semantics.SemanticsNode> {
        fun views(view: android.view.View): Sequence<android.view.View> = sequenceOf(view) +
            ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())
        return views(activity.window.decorView).filterIsInstance<androidx.compose.ui.platform.ViewRootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.toList()
    }

    /** The texts the app's Compose screen shows now. */
    fun texts(activity: MainActivity): List<String> = semanticsNodes(activity)
        .mapNotNull { node -> node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.joinToString { it.text } }

    fun route(activity: MainActivity): String? =
        activity.dataObject.navController?.currentBackStackEntry?.destination?.route

    fun webView(activity: MainActivity): WebView? = activity.dataObject.getWebView()

    /** Runs until the route is [route] or [millis] have passed. */
    fun until(activity: MainActivity, route: String, millis: Long = 6000) {
        var left = millis
        while (left > 0 && route(activity) != route) {
            advance(100)
            left -= 100
        }
    }
}

/**
 * Robolectric's WebView, plus what a device's WebView does that it lacks: each URL loaded and each
 * script evaluated is kept in order ([shown]; the launcher prints them all), a javascript: URL
 * leaves the page's URL alone, and
 * createPrintDocumentAdapter gives an adapter of a one-page document.
 */
@org.robolectric.annotation.Implements(WebView::class)
class AppWebViewShadow : org.robolectric.shadows.ShadowWebView() {
    val shown = mutableListOf<String>()

    @org.robolectric.annotation.Implementation
    override fun loadUrl(url: String?, headers: Map<String, String>?) {
        shown.add("webview url: $url")
        // A javascript: URL runs in the page: the page stays (its URL, no load callbacks).
        if (url?.startsWith("javascript:") != true) super.loadUrl(url, headers)
        // A page (not a script) becomes the WebView's next history entry, as on a device.
        if (url != null && url.startsWith("http")) pushEntryToHistory(url)
    }

    @org.robolectric.annotation.Implementation
    override fun goBack() {
        super.goBack()
        shown.add("webview back: $originalUrl")
    }

    @org.robolectric.annotation.Implementation
    override fun evaluateJavascript(script: String?, callback: android.webkit.ValueCallback<String>?) {
        shown.add("javascript: $script")
        super.evaluateJavascript(script, callback)
    }

    @org.robolectric.annotation.Implementation
    fun createPrintDocumentAdapter(name: String): android.print.PrintDocumentAdapter = object : android.print.PrintDocumentAdapter() {
        override fun onLayout(old: android.print.PrintAttributes?, new: android.print.PrintAttributes?, signal: android.os.CancellationSignal?, callback: LayoutResultCallback, extras: android.os.Bundle?) =
            callback.onLayoutFinished(android.print.PrintDocumentInfo.Builder(name).setPageCount(1).build(), true)

        override fun onWrite(pages: Array<out android.print.PageRange>?, destination: android.os.ParcelFileDescriptor?, signal: android.os.CancellationSignal?, callback: WriteResultCallback) =
            callback.onWriteFinished(arrayOf(android.print.PageRange.ALL_PAGES))
    }
}

/**
 * The print service's part (Robolectric has no print manager of its own): print() keeps the job's
 * name and paper in [jobs] and runs the adapter as the print dialog does: start, layout, a second
 * layout when the user picks [pickedPaper], write, finish.
 */
@org.robolectric.annotation.Implements(android.print.PrintManager::class)
class PrintManagerShadow {
    @org.robolectric.annotation.RealObject
    lateinit var manager: android.print.PrintManager

    companion object {
        val jobs = mutableListOf<String>()
        var pickedPaper: android.print.PrintAttributes.MediaSize? = null
    }

    @org.robolectric.annotation.Implementation
    fun print(name: String, adapter: android.print.PrintDocumentAdapter, attributes: android.print.PrintAttributes?): android.print.PrintJob {
        val signal = android.os.CancellationSignal()
        val layout = object : android.print.PrintDocumentAdapter.LayoutResultCallback() {}
        var current = attributes ?: android.print.PrintAttributes.Builder().build()
        adapter.onStart()
        adapter.onLayout(null, current, signal, layout, android.os.Bundle())
        pickedPaper?.let {
            val picked = android.print.PrintAttributes.Builder().setMediaSize(it).build()
            adapter.onLayout(current, picked, signal, layout, android.os.Bundle())
            current = picked
        }
        adapter.onWrite(arrayOf(android.print.PageRange.ALL_PAGES), null, signal, object : android.print.PrintDocumentAdapter.WriteResultCallback() {})
        adapter.onFinish()
        jobs.add("$name (${current.mediaSize?.id})")
        // The job the print service would hand back (PrintJob's constructor is not public).
        val info = android.print.PrintJobInfo().apply { label = name; this.attributes = current }
        return android.print.PrintJob::class.java.getDeclaredConstructor(android.print.PrintJobInfo::class.java, android.print.PrintManager::class.java)
            .apply { isAccessible = true }.newInstance(info, manager)
    }
}
