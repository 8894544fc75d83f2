/*
 * Robolectric tests of the route chosen after the splash and of how the splash paints its
 * gradient. start stores a config under ota_data, tears down the activity kept in last, and
 * launches a new one; startScreen then steps virtual time until the route leaves splashScreen.
 * Stored preferences carry over between starts within one test, so a later start sees what an
 * earlier one recorded.
 */
package com.evrodex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import app.ui2.MainScreenRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class SplashTest {
    private var last: ActivityController<MainActivity>? = null

    /** Starts the app with a config (as an OTA update leaves it) holding [keys]; the splash stays [seconds]. */
    private fun start(keys: String, seconds: Int = 0, splash: String = """{"type":"WITH_LOGO"}"""): MainActivity {
        last?.pause()?.stop()?.destroy()
        // commit writes synchronously, so the config is stored before launch reads it. keys is
        // pasted inside the outer object after remoteConfig, so it must be empty or begin with a
        // comma.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putString("ota_data",
            """{"version":1,"appName":"Evrodex","homeUrl":"https://example.com/","splashScreen":$splash,
            "remoteConfig":{"previewConfig":{"type":"FIXED_DURATION","delaySeconds":$seconds}}$keys}""").commit()
        return AppRun.launch().also { last = it }.get()
    }

    /** The route routeToStartScreen picks after the splash. */
    private fun startScreen(keys: String): String? {
        val activity = start(keys)
        var left = 5000
        // At most 50 steps of 100 ms; if the splash is still up after 5000 ms, splashScreen itself
        // is returned.
        while (left > 0 && AppRun.route(activity) == "splashScreen") { AppRun.advance(100); left -= 100 }
        return AppRun.route(activity)
    }

    @Test
    fun startScreenFollowsTheOrderOfItsChecks() {
        val onboarding = ""","onboarding":{"settings":{"enabled":true,"version":1},"config":{"pages":[{}]}}"""
        val paywall = ""","webConfig":{"config":{"enabled":true}}"""
        // Opens with the brace that closes environment, so callers leave that object open for it
        // to close; the expiry lies in the past.
        val expired = ""","expiresAt":"2020-01-01T00:00:00Z"}"""
        // An expired test environment comes before onboarding and the paywall; production never expires.
        assertEquals("envErrorScreen", startScreen(""","environment":{"type":"DEVELOPMENT"$expired$onboarding$paywall"""))
        assertEquals("onboardingScreen", startScreen(""","environment":{"type":"PRODUCTION"$expired$onboarding$paywall"""))
        // Onboarding was recorded as shown, so the next start goes on to the paywall (billing unpaid) ...
        assertEquals("iapScreen", startScreen(onboarding + paywall))
        // ... until the onboarding gets a new version.
        assertEquals("onboardingScreen", startScreen(onboarding.replace("\"version\":1", "\"version\":2")))
    }

    @Test
    fun splashDrawsTheCssGradient() {
        val activity = start("", seconds = 30, splash = """{"type":"DEFAULT","useGradient":true,
            "backgroundImage":"linear-gradient(to right, #FF0000, #00FF00 50%, #0000FF)"}""")
        AppRun.advance(300)
        assertEquals("splashScreen", AppRun.route(activity))
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val y = root.height / 2
        val left = bitmap.getPixel(2, y)
        // If the view fills the 720 px screen width (360 dp at xhdpi), x = 360 falls on the 50%
        // green stop, while the edge samples sit near pure red and pure blue.
        val middle = bitmap.getPixel(root.width / 2, y)
        val right = bitmap.getPixel(root.width - 3, y)
        assertTrue("left %08X".format(left), Color.red(left) > 240 && Color.blue(left) < 15)
        assertTrue("middle %08X".format(middle), Color.green(middle) > 240 && Color.red(middle) < 15)
        assertTrue("right %08X".format(right), Color.blue(right) > 240 && Color.red(right) < 15)
    }

    @Test
    fun gradientStopsWithoutPositionsAreSpreadAndNeverGoBack() {
        // Red takes 0. Green has no position, so it is spread halfway to the next fixed stop, Blue
        // at 0.9, which gives 0.45. Black's 0.5 is raised to 0.9 because positions never go back.
        // A fifth stop at 1 holds the last colour, Black.
        val stops = MainScreenRouter.computeGradientStops(arrayListOf(
            ComposeColor.Red to null, ComposeColor.Green to null, ComposeColor.Blue to 0.9f, ComposeColor.Black to 0.5f))
        assertEquals(listOf(0f, 0.45f, 0.9f, 0.9f, 1f), stops.map { it.first })
        assertEquals(ComposeColor.Black, stops.last().second)
    }
}
