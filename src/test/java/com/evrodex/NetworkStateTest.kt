/*
 * Checks that losing connectivity on the main screen routes to noInternetScreen. Retry after
 * reconnecting returns to mainScreen only once the page reports its progress.
 */
package com.evrodex

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class NetworkStateTest {
    @Test
    fun offlineShowsTheNoInternetScreenAndRetryOnlineReturnsToThePage() {
        val activity = AppRun.launchShipped().get()
        AppRun.until(activity, "mainScreen")
        AppRun.advance(300)
        AppRun.setOnline(false)
        // The route is checked only after 1000 ms of looper time, so the connectivity change has
        // time to reach the app.
        AppRun.advance(1000)
        assertEquals("noInternetScreen", AppRun.route(activity))
        AppRun.setOnline(true)
        AppRun.advance(300)
        // The screen's Retry button; the page then loads again past 70 %.
        AppRun.tap(activity, 180f, 398f)
        // Right after Retry the route is still noInternetScreen; only progress 100 from the chrome
        // client moves it back.
        assertEquals("noInternetScreen", AppRun.route(activity))
        val view = AppRun.webView(activity)!!
        shadowOf(view).webChromeClient.onProgressChanged(view, 100)
        AppRun.advance(500)
        assertEquals("mainScreen", AppRun.route(activity))
    }
}
