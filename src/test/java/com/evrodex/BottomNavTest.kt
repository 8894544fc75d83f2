package com.evrodex

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BottomNavTest {
    @Test
    fun theHighlightedTabFollowsTheLoadedUrl() {
        val config = JSONObject(File("src/main/assets/appConfig.json").readText())
            .put("remoteConfig", JSONObject("""{"previewConfig": {"type": "FIXED_DURATION", "delaySeconds": 0}}"""))
            .put("bottomNav", JSONObject("""{"navBars": [{"items": [
                {"label": "Home", "link": "https://example.com/home"},
                {"label": "News", "link": "https://example.com/news"},
                {"label": "Shop", "link": "https://shop.example.org/", "params": [{"key": "https://example.com/cart", "value": "start"}]},
                {"label": "Profile", "link": "https://example.com/profile"}]}]}"""))
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putString("ota_data", config.toString()).commit()
        val activity = AppRun.launch().get()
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
