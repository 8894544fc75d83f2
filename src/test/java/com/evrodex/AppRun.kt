package com.evrodex

import android.os.Looper
import android.webkit.WebView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Starts MainActivity as the launcher does and runs its main looper, for the tests. */
object AppRun {
    fun launch(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** Runs the main looper for [millis]; coroutine delays off the main looper count real time. */
    fun advance(millis: Long, each: () -> Unit = {}) {
        var left = millis
        while (left > 0) {
            val step = minOf(left, 100L)
            Thread.sleep(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            left -= step
            each()
        }
    }

    fun route(activity: MainActivity): String? =
        activity.dataObject.navController?.currentBackStackEntry?.destination?.route

    fun webView(activity: MainActivity): WebView? = activity.dataObject.getWebView()

    /** Runs until the route is [route] or [millis] have passed. */
    fun until(activity: MainActivity, route: String, millis: Long = 6000) {
        var left = millis
        while (left > 0 && route(activity) != route) {
            advance(100)
            left -= 100
        }
    }
}
