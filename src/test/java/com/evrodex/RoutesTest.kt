/*
 * Checks the routes the app opens for events started by the page or by the system: downloads, a
 * PDF whose fetch fails, an update reported during the splash, a branded bottom sheet, push
 * messages and notification links. Each test launches with shipped config and waits for mainScreen
 * or the route it expects. It then triggers the event through the shadow web view, a static sender
 * or a new intent. Finally it reads back the nav controller's current route and url argument, or
 * the texts on screen.
 */
package com.evrodex

import android.Manifest
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Intent
import android.webkit.CookieManager
import app.ui2.appUpdateState
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class RoutesTest {
    /**
     * Returns the current back-stack entry's route pattern and its "url" argument, or nulls when
     * there is no controller or entry.
     */
    private fun routeUrl(activity: MainActivity): Pair<String?, String?> =
        activity.dataObject.navController?.currentBackStackEntry.let { it?.destination?.route to it?.arguments?.getString("url") }

    @Test
    fun aFileThePageDownloadsIsRequestedAndListedOnTheDownloadRoute() {
        val activity = AppRun.launchShipped("downloadSettings" to JSONObject("""{"downloadFlag": {"value": true}}""")).get()
        AppRun.until(activity, "mainScreen")
        // This cookie for the site is expected among the download request's headers.
        CookieManager.getInstance().setCookie("https://example.com", "session=abc")
        shadowOf(AppRun.webView(activity)).downloadListener.onDownloadStart("https://example.com/f/my%20report.pdf", "Agent/1", null, "application/pdf", 0L)
        AppRun.advance(200)
        // The url argument is the file name taken from the path, percent-decoded and then
        // form-encoded, so my%20report.pdf becomes my+report.pdf.
        assertEquals("downloadScreen/{url}" to "my+report.pdf", routeUrl(activity))
        val manager = shadowOf(activity.getSystemService(DownloadManager::class.java))
        // requestCount - 1 picks the latest request made.
        val request = shadowOf(manager.getRequest(manager.requestCount - 1L))
        assertEquals("https://example.com/f/my%20report.pdf" to "my report.pdf", request.uri.toString() to request.title)
        // The expected headers are the user agent passed to onDownloadStart followed by the site's
        // cookie, in that order.
        assertEquals(listOf("User-Agent" to "Agent/1", "Cookie" to "session=abc"), request.requestHeaders.map { it.first to it.second })
        // The download route lists the file name together with its status.
        assertEquals(true, AppRun.texts(activity).contains("my report.pdf: pending"))
    }

    @Test
    fun aPdfWhoseFetchFailsShowsTheFailureMessage() {
        // Port 0 makes the OS choose a free port, and use closes the socket before the app
        // connects.
        val port = java.net.ServerSocket(0).use { it.localPort } // nothing listens there once it is closed
        val activity = AppRun.launchShipped().get()
        AppRun.until(activity, "mainScreen")
        val web = AppRun.webView(activity)!!
        // Overriding a .pdf URL is expected to route to pdfScreen, which fetches the file and
        // shows the failure text when the fetch fails.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, AppRun.request("http://localhost:$port/file.pdf"))
        AppRun.advance(1500)
        assertEquals("pdfScreen", AppRun.route(activity))
        assertEquals(true, AppRun.texts(activity).contains("The document could not be loaded."))
    }

    @Test
    fun anUpdateTheStoreReportsIsShownInsteadOfTheMainScreen() {
        // The splash lasts 2 s, the time the store (its stand-in) takes to report the update.
        val activity = AppRun.launchShipped(
            "inAppUpdate" to JSONObject("""{"settings": {"enabled": true}}"""),
            "remoteConfig" to JSONObject("""{"previewConfig": {"type": "FIXED_DURATION", "delaySeconds": 2}}"""),
        ).get()
        // Set while the 2 s splash is still showing, so the route chosen after it is
        // inAppUpdateScreen.
        activity.dataObject.appUpdateState.isUpdateAvailable.value = true
        AppRun.until(activity, "inAppUpdateScreen")
        AppRun.advance(300)
        assertEquals("inAppUpdateScreen", AppRun.route(activity))
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the sheet's animation settles only under native graphics
    fun theBrandedSheetShowsOverTheMainScreenAndItsButtonLoadsItsLink() {
        val activity = AppRun.launchShipped().get()
        AppRun.until(activity, "mainScreen")
        // Shown statically with a color, a title and the link that its button loads.
        app.sheet.BrandedSheet.show(app.sheet.BrandedSheetConfig("#D32F2F", "Welcome", "https://example.org/welcome"))
        AppRun.advance(1000)
        assertEquals(true, org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing)
        // The button spans the sheet's width, 40 dp above the bottom of the screen.
        AppRun.tap(activity, 160f, activity.resources.configuration.screenHeightDp - 40f)
        AppRun.advance(1000)
        assertEquals("https://example.org/welcome", AppRun.webView(activity)!!.url)
        // isVisible turns false once the button has been used.
        assertEquals(false, app.sheet.BrandedSheet.isVisible.value)
    }

    @Test
    fun receivedMessagesAreStoredAndListedAndPostedOnlyWhenNotificationsAreAllowed() {
        val controller = AppRun.launchShipped()
        val activity = controller.get()
        AppRun.until(activity, "mainScreen")
        val posted = shadowOf(activity.getSystemService(NotificationManager::class.java))
        // POST_NOTIFICATIONS is not granted yet, so this message is stored but not posted.
        push.PushService.send(activity, "Quiet", "Not allowed yet", "https://example.com/n/1", null)
        AppRun.advance(200)
        assertEquals(0, posted.allNotifications.size)
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        push.PushService.send(activity, "Sale today", "Half price", "https://example.com/n/2", "https://example.com/sale")
        AppRun.advance(200)
        // "android.title" is the key of Notification.EXTRA_TITLE.
        assertEquals(listOf("Sale today"), posted.allNotifications.map { it.extras.getCharSequence("android.title").toString() })
        // An intent whose url extra is the notification-screen link opens the list. It shows the
        // header, then each message newest first, title before body; the message that was not
        // posted is listed too.
        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("url", "w2n://notification-screen"))
        AppRun.advance(1500)
        assertEquals(listOf("Notifications", "Sale today", "Half price", "Quiet", "Not allowed yet"), AppRun.texts(activity))
    }

    @Test
    fun thePagesLinkAndANotificationIntentOpenTheNotificationRouteWithTheirUrl() {
        val controller = AppRun.launchShipped()
        val activity = controller.get()
        AppRun.until(activity, "mainScreen")
        val web = AppRun.webView(activity)!!
        @Suppress("DEPRECATION")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "w2n://notification-screen?id=1&next=https%3A%2F%2Fexample.com%2Fa")
        AppRun.advance(200)
        // The url argument is the whole link, including its query and the encoded next parameter.
        assertEquals("notificationScreen/{url}" to "w2n://notification-screen?id=1&next=https%3A%2F%2Fexample.com%2Fa", routeUrl(activity))

        // Back leaves the notification route first, so the next check reads the new entry's
        // argument.
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.advance(200)
        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("url", "w2n://notification-screen?id=2"))
        AppRun.advance(200)
        assertEquals("notificationScreen/{url}" to "w2n://notification-screen?id=2", routeUrl(activity))
    }
}
