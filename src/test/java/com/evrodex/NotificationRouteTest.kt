package com.evrodex

import android.content.Intent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NotificationRouteTest {
    /** Starts the app on the shipped config (as its OTA copy) with a 0 s splash. */
    private fun start(): ActivityController<MainActivity> {
        val json = JSONObject(File("src/main/assets/appConfig.json").readText())
            .put("remoteConfig", JSONObject("""{"previewConfig": {"type": "FIXED_DURATION", "delaySeconds": 0}}"""))
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putString("ota_data", json.toString()).commit()
        return AppRun.launch()
    }

    private fun routeUrl(activity: MainActivity): Pair<String?, String?> =
        activity.dataObject.navController?.currentBackStackEntry.let { it?.destination?.route to it?.arguments?.getString("url") }

    @Test
    fun thePagesLinkAndANotificationIntentOpenTheNotificationRouteWithTheirUrl() {
        val controller = start()
        val activity = controller.get()
        AppRun.until(activity, "mainScreen")
        val web = AppRun.webView(activity)!!
        @Suppress("DEPRECATION")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "w2n://notification-screen?id=1&next=https%3A%2F%2Fexample.com%2Fa")
        AppRun.advance(200)
        assertEquals("notificationScreen/{url}" to "w2n://notification-screen?id=1&next=https%3A%2F%2Fexample.com%2Fa", routeUrl(activity))

        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.advance(200)
        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("url", "w2n://notification-screen?id=2"))
        AppRun.advance(200)
        assertEquals("notificationScreen/{url}" to "w2n://notification-screen?id=2", routeUrl(activity))
    }
}
