package com.evrodex

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class NetworkStateTest {
    @Test
    fun offlineShowsTheNoInternetScreenAndRetryOnlineReturnsToThePage() {
        val config = JSONObject(File("src/main/assets/appConfig.json").readText())
            .put("remoteConfig", JSONObject("""{"previewConfig": {"type": "FIXED_DURATION", "delaySeconds": 0}}"""))
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putString("ota_data", config.toString()).commit()
        val activity = AppRun.launch().get()
        AppRun.until(activity, "mainScreen")
        AppRun.advance(300)
        AppRun.setOnline(false)
        AppRun.advance(1000)
        assertEquals("noInternetScreen", AppRun.route(activity))
        AppRun.setOnline(true)
        AppRun.advance(300)
        // The screen's Retry button; the page then loads again past 70 %.
        AppRun.tap(activity, 180f, 398f)
        assertEquals("noInternetScreen", AppRun.route(activity))
        val view = AppRun.webView(activity)!!
        shadowOf(view).webChromeClient.onProgressChanged(view, 100)
        AppRun.advance(500)
        assertEquals("mainScreen", AppRun.route(activity))
    }
}
