/*
 * Enables pull-to-refresh together with a native-domain pattern, and checks that the refresh
 * layout is enabled only when the loaded page's URL matches the pattern. pageLoad drives the web
 * view through progress 50, then 100, then onPageFinished, because the shadow view runs none of
 * these callbacks itself.
 */
package com.evrodex

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PullToRefreshTest {
    @Test
    fun pullToRefreshIsEnabledOnlyOnTheAllowedUrls() {
        val activity = AppRun.launchShipped(
            "pullToRefreshEnabled" to true,
            "nativeDomainEnabled" to true,
            "nativeDomainConfig" to JSONObject("""{"domains": "example\\.com"}"""),
        ).get()
        AppRun.until(activity, "mainScreen")
        val view = AppRun.webView(activity)!!
        val layout = activity.dataObject.containerLayout!!
        fun pageLoad(url: String) {
            view.loadUrl(url)
            shadowOf(view).webChromeClient.onProgressChanged(view, 50)
            AppRun.advance(100)
            shadowOf(view).webChromeClient.onProgressChanged(view, 100)
            shadowOf(view).webViewClient.onPageFinished(view, url)
            AppRun.advance(200)
        }
        pageLoad("https://example.com/news")
        assertTrue(layout.isEnabled)
        // A pull reloads the page; the finished page stops the spinner.
        AppRun.pullToRefresh(activity)
        // reloadInvocations counts reload calls, so one pull gives exactly one.
        assertEquals(1, shadowOf(view).reloadInvocations)
        shadowOf(view).webViewClient.onPageFinished(view, "https://example.com/news")
        AppRun.advance(100)
        assertFalse(layout.isRefreshing)

        // A host outside the pattern is expected to disable the layout.
        pageLoad("https://other.org/page")
        assertFalse(layout.isEnabled)
        AppRun.pullToRefresh(activity)
        // With the layout disabled the pull triggers no reload, so the count stays at 1.
        assertEquals(1, shadowOf(view).reloadInvocations)
    }
}
