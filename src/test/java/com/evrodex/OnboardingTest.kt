/*
 * Seeds the stored ota_data config in app_prefs with three onboarding pages whose button actions
 * are next, next and finish. It then launches the app and walks the pages by tapping the button
 * card. Finishing the last page is expected to load the home URL on the main screen. If the device
 * is offline at that moment, it is expected to route to noInternetScreen instead.
 */
package com.evrodex

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class OnboardingTest {
    /** Starts the app with three onboarding pages (next, next, finish) and waits for the first. */
    private fun startOnboarding(): MainActivity {
        // Builds one page's JSON: a single text item plus a navigation button whose text and
        // action are both the given string.
        val page = { action: String -> """{"items":[{"type":"text","text":"Welcome"}],"showNavigationButton":true,"container":{"text":"$action","action":"$action"}}""" }
        // commit() writes synchronously, so the config is stored before launch reads it; the
        // preview config is fixed-duration with a zero delay.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putString("ota_data",
            """{"version":1,"appName":"Evrodex","homeUrl":"https://example.com/","splashScreen":{"type":"WITH_LOGO"},
            "remoteConfig":{"previewConfig":{"type":"FIXED_DURATION","delaySeconds":0}},
            "onboarding":{"settings":{"enabled":true},"config":{"pages":[${page("next")},${page("next")},${page("finish")}]}}}""").commit()
        val activity = AppRun.launch().get()
        AppRun.until(activity, "onboardingScreen")
        assertEquals("onboardingScreen", AppRun.route(activity))
        return activity
    }

    /** A tap on the page's button card (top end). */
    private fun tapButton(activity: MainActivity) {
        AppRun.tap(activity, 300f, 32f)
        // 1500 ms lets the page change finish before the next tap or check.
        AppRun.advance(1500)
    }

    @Test
    fun finishingTheLastPageOpensTheStartUrl() {
        val activity = startOnboarding()
        tapButton(activity)
        tapButton(activity)
        // After two taps on next the third page is showing, so the route is still
        // onboardingScreen.
        assertEquals("onboardingScreen", AppRun.route(activity))
        tapButton(activity)
        assertEquals("mainScreen", AppRun.route(activity))
        assertEquals("https://example.com/", shadowOf(AppRun.webView(activity)).lastLoadedUrl)
    }

    @Test
    fun finishingOfflineShowsNoInternet() {
        val activity = startOnboarding()
        AppRun.tap(activity, 196f, 678f) // the third page's dot
        // This skips straight to the finish page, so the next button tap is the finish.
        AppRun.advance(1500)
        AppRun.setOnline(false)
        tapButton(activity)
        assertEquals("noInternetScreen", AppRun.route(activity))
    }
}
