/*
 * Drives the main activity's back handling under Robolectric, with a back-press config in
 * confirmation mode. A back first steps back through the web view's history; with no history it
 * shows the exit toast, and a second back within the window finishes the activity. Each test
 * starts on the main screen. The helper back() sends one press and lets 100 ms of looper time pass
 * so that toasts and navigation settle. The popup test checks that a window the page opens becomes
 * the current web view, and that closing it restores the page under it.
 */
package com.evrodex

import android.os.Message
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppWebViewShadow::class])
class BackNavigationTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        activity = AppRun.launchShipped("backPress" to JSONObject("""{"mode": "CONFIRMATION", "exitMessage": "Again to exit"}""")).get()
        AppRun.until(activity, "mainScreen")
        // The extra 300 ms after mainScreen lets the start page load before any back press.
        AppRun.advance(300)
    }

    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.advance(100)
    }

    @Test
    fun backGoesBackInTheWebViewBeforeAskingToExit() {
        val view = AppRun.webView(activity)!!
        view.loadUrl("https://example.com/a")
        back()
        assertEquals("https://example.com/", view.originalUrl)
        // One back goes to the previous page and shows no exit toast, because there was history to
        // go back through.
        assertEquals(0, ShadowToast.shownToastCount())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aSecondBackWithinTwoSecondsExitsOneAfterThemAsksAgain() {
        back()
        assertEquals("Again to exit", ShadowToast.getTextOfLatestToast())
        // 2200 ms is past the two-second window, so the next back only shows the toast again
        // (count 2). The back 500 ms after that falls inside the window and finishes.
        AppRun.advance(2200)
        back()
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(activity.isFinishing)
        AppRun.advance(500)
        back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aClosedPopupWindowSlidesBackToThePageUnderIt() {
        val page = AppRun.webView(activity)!!
        val chrome = shadowOf(page).webChromeClient
        // The message carries a WebViewTransport that onCreateWindow fills with the new popup
        // view, which is then read back from message.obj.
        val message = Message.obtain(android.os.Handler(activity.mainLooper)).apply { obj = page.WebViewTransport() }
        assertTrue(chrome.onCreateWindow(page, false, true, message))
        val popup = (message.obj as android.webkit.WebView.WebViewTransport).webView
        assertSame(popup, AppRun.webView(activity))
        chrome.onCloseWindow(popup)
        AppRun.advance(500)
        assertSame(page, AppRun.webView(activity))
        assertEquals(listOf(page), activity.dataObject.webViewContainer!!.webViews)
        assertEquals("mainScreen", AppRun.route(activity))
    }
}
