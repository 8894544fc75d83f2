package com.evrodex

import app.ui2.appUpdateState
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RoutesTest {
    /** Starts the app on the shipped config with [changes] (as its OTA copy) and a 0 s splash. */
    private fun start(vararg changes: Pair<String, Any>): ActivityController<MainActivity> {
        val json = JSONObject(File("src/main/assets/appConfig.json").readText())
            .put("remoteConfig", JSONObject("""{"previewConfig": {"type": "FIXED_DURATION", "delaySeconds": 0}}"""))
        changes.forEach { json.put(it.first, it.second) }
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putString("ota_data", json.toString()).commit()
        return AppRun.launch()
    }

    private fun routeUrl(activity: MainActivity): Pair<String?, String?> =
        activity.dataObject.navController?.currentBackStackEntry.let { it?.destination?.route to it?.arguments?.getString("url") }

    @Test
    fun aFileThePageDownloadsOpensTheDownloadRouteWithItsName() {
        val activity = start("downloadSettings" to JSONObject("""{"downloadFlag": {"value": true}}""")).get()
        AppRun.until(activity, "mainScreen")
        shadowOf(AppRun.webView(activity)).downloadListener.onDownloadStart("https://example.com/f/my%20report.pdf", "", null, null, 0L)
        AppRun.advance(200)
        assertEquals("downloadScreen/{url}" to "my+report.pdf", routeUrl(activity))
    }

    @Test
    fun anUpdateTheStoreReportsIsShownInsteadOfTheMainScreen() {
        // The splash lasts 2 s, the time the store (its stand-in) takes to report the update.
        val activity = start(
            "inAppUpdate" to JSONObject("""{"settings": {"enabled": true}}"""),
            "remoteConfig" to JSONObject("""{"previewConfig": {"type": "FIXED_DURATION", "delaySeconds": 2}}"""),
        ).get()
        activity.dataObject.appUpdateState.isUpdateAvailable.value = true
        AppRun.until(activity, "inAppUpdateScreen")
        AppRun.advance(300)
        assertEquals("inAppUpdateScreen", AppRun.route(activity))
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the sheet's animation settles only under native graphics
    fun theBrandedSheetShowsOverTheMainScreenAndItsButtonLoadsItsLink() {
        val activity = start().get()
        AppRun.until(activity, "mainScreen")
        app.sheet.BrandedSheet.show(app.sheet.BrandedSheetConfig("#D32F2F", "Welcome", "https://example.org/welcome"))
        AppRun.advance(1000)
        assertEquals(true, org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing)
        // The button spans the sheet's width, 40 dp above the bottom of the screen.
        AppRun.tap(activity, 160f, activity.resources.configuration.screenHeightDp - 40f)
        AppRun.advance(1000)
        assertEquals("https://example.org/welcome", AppRun.webView(activity)!!.url)
        assertEquals(false, app.sheet.BrandedSheet.isVisible.value)
    }
}
