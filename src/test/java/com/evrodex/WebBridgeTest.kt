/*
 * Robolectric tests of the JavaScript bridge, with AppWebViewShadow on the WebView. start runs the
 * app to mainScreen and takes the WebBridge registered as WebToNativeInterface, and each test
 * posts JSON messages whose action picks the effect. Answers to the page are checked as the
 * javascript: calls to androidCBHook that the shadow records.
 */
package com.evrodex

import android.content.Intent
import android.view.WindowInsetsController
import app.bridge.WebBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import scanner.ScanManager

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppWebViewShadow::class])
class WebBridgeTest {
    private fun start(): Pair<MainActivity, WebBridge> {
        val activity = AppRun.launch().get()
        AppRun.until(activity, "mainScreen")
        // The cast throws if no bridge is registered under that name.
        return activity to shadowOf(AppRun.webView(activity)).getJavascriptInterface("WebToNativeInterface") as WebBridge
    }

    @Test
    fun actionsReachTheirEffects() {
        val (activity, page) = start()
        page.postMessage("""{"action":"openUrlInBrowser","url":"https://other.org/"}""")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://other.org/", intent.dataString)

        page.postMessage("""{"action":"nativeAction","data":{"action":"showToast","message":"Hi"}}""")
        assertEquals("Hi", ShadowToast.getTextOfLatestToast())

        // A light foreground asks for light icons, so the light-status-bars flag must be clear.
        page.postMessage("""{"action":"statusBar","foreground":"light"}""")
        val appearance = activity.window.decorView.windowInsetsController!!.systemBarsAppearance
        assertEquals(0, appearance and WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)

        // Sharing to an app that is not installed shares nothing, and ends nothing (a device ends the app on an uncaught exception).
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Catches any uncaught exception on this thread during the share, and the old handler is
        // put back before asserting.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        // No activity can resolve the share, so starting one would throw.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        page.postMessage("""{"action":"socialMediaShare","platform":"INSTAGRAM","type":"POST","imageUrl":"https://example.com/a.png"}""")
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), crashes)

        // With data false the route stays on mainScreen, while the same action without data opens
        // passcodeScreen.
        page.postMessage("""{"action":"showPasscode","data":false}""")
        AppRun.advance(300)
        assertEquals("mainScreen", AppRun.route(activity))
        page.postMessage("""{"action":"showPasscode"}""")
        AppRun.advance(300)
        assertEquals("passcodeScreen", AppRun.route(activity))
    }

    @Test
    fun answersReachThePageThroughAndroidCBHook() {
        val (activity, page) = start()
        val shown = shadowOf(AppRun.webView(activity)) as AppWebViewShadow
        // The scan answers with this value, and finally clears it so later tests do not see it.
        ScanManager.nextResult = "CODE-42"
        try {
            page.postMessage("""{"action":"scanBarcode"}""")
        } finally {
            ScanManager.nextResult = null
        }
        // A message that is not JSON still gets an answer.
        page.postMessage("not json")
        val hooks = shown.shown.filter { "androidCBHook" in it }
        assertEquals("""webview url: javascript:window.WebToNativeInterface.androidCBHook("{\"type\":\"scanBarcode\",\"data\":\"CODE-42\"}");""", hooks[0])
        assertTrue(hooks[1], hooks[1].contains("""\"type\":\"RESPONSE_EXCEPTION\""""))
        // There are exactly two answers: the scan result and the exception.
        assertEquals(2, hooks.size)
    }
}
