/*
 * Robolectric tests of features that a stored config turns on. ota copies
 * src/main/assets/appConfig.json, which is read relative to the working directory, sets its
 * version and overrides, and stores the result before launch. The tests cover kiosk pinning with
 * keep-screen-on, the limit on auto-launch refusals, and ads chosen by URL rule. AdService keeps
 * shown in an object, so the ad test calls reset first.
 */
package com.evrodex

import android.app.ActivityManager
import android.content.DialogInterface
import android.view.WindowManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import app.ui2.frameLayout
import app.ui2.relativeLayout
import viewmodel.AdItem
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartupFeaturesTest {
    /** An OTA copy of the shipped config with [changes], as the app keeps a downloaded one. */
    private fun ota(version: Int, vararg changes: Pair<String, Any>) {
        val json = JSONObject(File("src/main/assets/appConfig.json").readText()).put("version", version)
        // put replaces a key the copy already has, or adds a new one.
        changes.forEach { json.put(it.first, it.second) }
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putString("ota_data", json.toString()).commit()
    }

    @Test
    fun aNewerOtaCopyIsUsedAndItsKioskModePinsTheApp() {
        ota(2, "homeUrl" to "https://example.org/ota", "kioskEnabled" to true)
        val activity = AppRun.launch().get()
        AppRun.until(activity, "mainScreen")
        AppRun.advance(500)
        assertEquals("https://example.org/ota", shadowOf(AppRun.webView(activity)).lastLoadedUrl)
        val am = activity.getSystemService(ActivityManager::class.java)!!
        assertEquals(ActivityManager.LOCK_TASK_MODE_LOCKED, am.lockTaskModeState)
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }

    @Test
    fun theAutoLaunchDialogStopsAfterTwoRefusals() {
        ota(1, "autoLaunchEnabled" to true)
        val controller = AppRun.launch()
        // getShownDialogs counts every dialog shown in the test, so it holds one after the first
        // start and two after the recreate. Each round refuses with the negative button, then
        // recreate starts the activity again.
        repeat(2) {
            assertEquals(it + 1, ShadowDialog.getShownDialogs().size)
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            AppRun.advance(100)
            controller.recreate()
        }
        AppRun.advance(200)
        // A third start after two refusals shows no dialog, so the count stays at 2.
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun anAdShowsOnlyAfterAPageWhoseUrlMatchesItsRule() {
        ads.AdService.reset()
        val activity = AppRun.launch().get()
        AppRun.until(activity, "mainScreen")
        // The ad items are set directly on the controller, and both use the same URL pattern.
        activity.dataObject.adController!!.adItems =
            listOf(AdItem(label = "shop", urlPattern = "example\\.com/shop/", type = "FULLSCREEN", adId = "ad-1"),
                AdItem(label = "top", urlPattern = "example\\.com/shop/", type = "BANNER", position = "TOP", adId = "ad-2"))
        val web = AppRun.webView(activity)!!
        fun finish(url: String) {
            web.loadUrl(url)
            shadowOf(web).webChromeClient.onProgressChanged(web, 60)
            shadowOf(web).webViewClient.onPageFinished(web, url)
            AppRun.advance(200)
        }
        // The pattern needs example.com followed directly by /shop/. Here the path is /about/shop,
        // so nothing is shown.
        finish("https://example.com/about/shop")
        assertEquals(emptyList<String>(), ads.AdService.shown.toList())
        finish("https://example.com/shop/item")
        // The banner is logged as type and position and the fullscreen ad as type and id, with the
        // banner first.
        assertEquals(listOf("BANNER:TOP", "FULLSCREEN:ad-1"), ads.AdService.shown.toList())
        // A TOP banner goes into the header container, none into the footer.
        assertEquals(1 to 0, activity.dataObject.frameLayout!!.childCount to activity.dataObject.relativeLayout!!.childCount)
    }
}
