package com.evrodex

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationRouteTest {
    private fun routeUrl(activity: MainActivity): Pair<String?, String?> =
        activity.dataObject.navController?.currentBackStackEntry.let { it?.destination?.route to it?.arguments?.getString("url") }

    @Test
    fun thePagesLinkAndANotificationIntentOpenTheRouteWithTheirUrl() {
        val controller = AppRun.launch()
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
