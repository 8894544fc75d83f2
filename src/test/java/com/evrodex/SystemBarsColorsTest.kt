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

@RunWith(RobolectricTestRunner::class)
class SystemBarsColorsTest {
    private fun appearance(activity: AppCompatActivity) =
        activity.window.decorView.windowInsetsController!!.systemBarsAppearance

    @Test
    fun legacyColoursAndIconsFollowLuminance() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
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
        setCoreSystemBarsColors(activity, "not a colour", skipEdgeToEdge = true)
        @Suppress("DEPRECATION")
        assertEquals(before, activity.window.statusBarColor)
    }
}
