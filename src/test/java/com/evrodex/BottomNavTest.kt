package com.evrodex

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BottomNavTest {
    @Test
    fun theHighlightedTabFollowsTheLoadedUrl() {
        val activity = AppRun.launchShipped("bottomNav" to JSONObject("""{"navBars": [{"items": [
                {"label": "Home", "link": "https://example.com/home"},
                {"label": "News", "link": "https://example.com/news"},
                {"label": "Shop", "link": "https://shop.example.org/", "params": [{"key": "https://example.com/cart", "value": "start"}]},
                {"label": "Profile", "link": "https://example.com/profile"}]}]}""")).get()
        AppRun.until(activity, "mainScreen")
        val view = AppRun.webView(activity)!!
        fun pageLoad(url: String): Int {
            view.loadUrl(url)
            shadowOf(view).webViewClient.onPageFinished(view, url)
            AppRun.advance(100)
            return activity.dataObject.webState.selectedTab.value
        }
        assertEquals(1, pageLoad("https://example.com/news"))
        // A "start" param of the third item takes the pages under it.
        assertEquals(2, pageLoad("https://example.com/cart/items?id=3"))
        assertEquals(0, pageLoad("https://example.com/home/"))
    }
}
