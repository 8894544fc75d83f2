package com.evrodex.core_resources.core_common_methods

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.toColorInt

/**
 * Colors are strings parsed by toColorInt, such as "#RRGGBB" or "#AARRGGBB". The navigation color
 * defaults to the status color.
 */
fun setCoreSystemBarsColors(
    appCompatActivity: AppCompatActivity,
    statusBarColor: String,
    navigationBarColor: String = statusBarColor,
    skipEdgeToEdge: Boolean = false,
) {
    try {
        // Edge-to-edge applies only on API 30+ when not skipped. Otherwise the deprecated window
        // color fields are set directly.
        if (!skipEdgeToEdge && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Modern approach for Android 11+
            appCompatActivity.enableEdgeToEdge(
                statusBarStyle = SystemBarStyle.dark(statusBarColor.toColorInt()),
                navigationBarStyle = SystemBarStyle.dark(navigationBarColor.toColorInt())
            )

            // Apply theme using helper functions
            setCoreThemeOnStatusBar(appCompatActivity, statusBarColor)
            // This runs after enableEdgeToEdge, whose dark styles request light icons. These
            // helpers then switch to dark icons when the color's luminance is above 0.5.
            setCoreThemeOnNavigationBar(appCompatActivity, navigationBarColor)
        } else {
            // Legacy colors for status bar and navigation bar
            @Suppress("DEPRECATION")
            appCompatActivity.window.apply {
                this.statusBarColor = statusBarColor.toColorInt()
                this.navigationBarColor = navigationBarColor.toColorInt()
            }

            // Apply theme using helper functions
            setCoreThemeOnStatusBar(appCompatActivity, statusBarColor)
            setCoreThemeOnNavigationBar(appCompatActivity, navigationBarColor)
        }
    } catch (e: Exception) {
        // An invalid color string throws here and is logged, not rethrown. The bars keep their
        // earlier colors.
        Log.e("SystemBarsUtil", "setCoreSystemBarsColors failed: ${e.javaClass.simpleName} – ${e.message}", e)
    }
}

/**
 * Determines the adaptive content color for a given background color.
 *
 * Returns true if the background is light (suggesting dark content is needed),
 * and false if the background is dark (suggesting light content is needed).
 *
 * This binary approach simplifies color management by providing only two choices:
 * dark or light, with no middle ranges needed.
 *
 * @param color The background color as an ARGB int
 * @return true if the color is light, false if it's dark
 */
private fun isCoreLightBackground(color: Int): Boolean {
    // Use the Color utility's luminance method
    val luminance = Color.luminance(color)

    // Simple threshold - above 0.5 is considered light, below is dark
    return luminance > 0.5f
}

/**
 * Applies system theme settings to controller for optimal visibility.
 */
fun setCoreThemeOnStatusBar(activity: Activity, color: String) {
    try {
        // The color is parsed before any flag changes, so a bad string leaves appearance
        // untouched.
        val isLightBackground = isCoreLightBackground(color.toColorInt())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For Android 11+ use the WindowInsetsController API
            activity.window.decorView.windowInsetsController?.let { controller ->
                // Use APPEARANCE_LIGHT_STATUS_BARS if on a light background
                val appearance = if (isLightBackground) {
                    // Use dark icons on light background
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                } else {
                    // Use light icons on dark background
                    0
                }
                // The mask limits the change to the light-status-bar bit. Passing 0 clears that
                // bit and leaves other appearance flags intact.
                controller.setSystemBarsAppearance(
                    appearance,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
        } else {
            val view = activity.window.decorView

            @Suppress("DEPRECATION")
            if (isLightBackground) {
                // Light background - use dark system bars
                view.systemUiVisibility = view.systemUiVisibility or
                        // OR sets only the light-status flag and keeps the other visibility flags.
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // Dark background - use light system bars
                view.systemUiVisibility = view.systemUiVisibility and
                        // AND with the inverse clears only this flag.
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    } catch (e: Exception) {
        Log.e("SystemBarsUtil", "setCoreThemeOnStatusBar failed: ${e.javaClass.simpleName} – ${e.message}", e)
    }
}

/**
 * Applies system theme settings to controller for optimal visibility.
 */
fun setCoreThemeOnNavigationBar(activity: Activity, color: String) {
    try {
        val isLightBackground = isCoreLightBackground(color.toColorInt())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For Android 11+ use the WindowInsetsController API
            activity.window.decorView.windowInsetsController?.let { controller ->
                // Use APPEARANCE_LIGHT_NAVIGATION_BARS if on a light background
                val appearance = if (isLightBackground) {
                    // Use dark icons on light background
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                } else {
                    // Use light icons on dark background
                    0
                }
                // The mask touches only the light-navigation bit. An appearance of 0 clears it.
                controller.setSystemBarsAppearance(
                    appearance,
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                )
            }
        } else {
            val view = activity.window.decorView

            // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists from API 26. Below that, navigation icon
            // appearance is left unchanged.
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (isLightBackground) {
                    // Light background - use dark navigation bars
                    view.systemUiVisibility = view.systemUiVisibility or
                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                } else {
                    // Dark background - use light navigation bars
                    view.systemUiVisibility = view.systemUiVisibility and
                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                }
            }
        }
    } catch (e: Exception) {
        // Failures are logged and never rethrown.
        Log.e("SystemBarsUtil", "setCoreThemeOnNavigationBar failed: ${e.javaClass.simpleName} – ${e.message}", e)
    }
}
