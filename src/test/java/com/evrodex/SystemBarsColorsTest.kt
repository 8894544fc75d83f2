/*
 * Robolectric tests of setCoreSystemBarsColors and of the main screen's bar colours. The first two
 * tests call it on a plain AppCompatActivity with skipEdgeToEdge set. The last launches the app
 * with configured colours, overwrites the status bar colour, and checks that both colours and the
 * icon flags come back after a landscape change.
 */
package com.evrodex

import android.graphics.Color
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatActivity
import com.evrodex.core_resources.core_common_methods.setCoreSystemBarsColors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SystemBarsColorsTest {
    private fun appearance(activity: AppCompatActivity) =
        activity.window.decorView.windowInsetsController!!.systemBarsAppearance

    @Test
    fun legacyColoursAndIconsFollowLuminance() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The white status bar is light, so the light-status-bars flag is set. The #102030
        // navigation bar is dark, so the light-navigation flag stays clear.
        setCoreSystemBarsColors(activity, "#FFFFFF", "#102030", skipEdgeToEdge = true)
        @Suppress("DEPRECATION")
        assertEquals(Color.WHITE, activity.window.statusBarColor)
        val flags = appearance(activity)
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, flags and WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        assertEquals(0, flags and WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
    }

    @Test
    fun invalidColourLeavesTheBarsAlone() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        @Suppress("DEPRECATION")
        val before = activity.window.statusBarColor
        // An unparseable colour string leaves the status bar colour as it was.
        setCoreSystemBarsColors(activity, "not a colour", skipEdgeToEdge = true)
        @Suppress("DEPRECATION")
        assertEquals(before, activity.window.statusBarColor)
    }

    @Test
    fun theMainScreenColoursComeBackAfterARotation() {
        val controller = AppRun.launchShipped("statusBarColor" to "#102030", "navigationBarColor" to "#FFEE00")
        val activity = controller.get()
        AppRun.until(activity, "mainScreen")
        AppRun.advance(300)
        @Suppress("DEPRECATION")
        activity.window.statusBarColor = Color.WHITE
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        AppRun.advance(300)
        @Suppress("DEPRECATION")
        assertEquals(0xFF102030.toInt(), activity.window.statusBarColor)
        @Suppress("DEPRECATION")
        assertEquals(0xFFFFEE00.toInt(), activity.window.navigationBarColor)
        // Light icons on the dark status bar, dark icons on the light navigation bar.
        val light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, appearance(activity) and light)
    }
}
