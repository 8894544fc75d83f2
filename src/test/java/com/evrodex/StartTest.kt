/*
 * Launches MainActivity without the test writing any config, checks it opens on splashScreen,
 * waits through AppRun.until for mainScreen, then reads the URL the shadowed WebView last loaded.
 */
package com.evrodex

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun splashLeadsToTheMainScreenWithTheStartUrl() {
        val activity = AppRun.launch().get()
        assertEquals("splashScreen", AppRun.route(activity))
        AppRun.until(activity, "mainScreen")
        assertEquals("mainScreen", AppRun.route(activity))
        assertEquals("https://example.com/", shadowOf(AppRun.webView(activity)).lastLoadedUrl)
    }
}
