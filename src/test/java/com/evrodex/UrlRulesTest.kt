/*
 * Before each test, a config is stored with an env value SHOP, a native-domain regex and a bridge
 * URL pattern that use the {{ENV.SHOP}} placeholder, and cookies turned off. The app is then run
 * to mainScreen and its WebView kept in view. The tests call the shadowed WebViewClient directly.
 */
package com.evrodex

import android.content.Intent
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import app.evrodex.config.EnvConfig
import app.webview3.CommonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web client's URL rules, through the main screen's own WebView and clients. */
@RunWith(RobolectricTestRunner::class)
class UrlRulesTest {
    private lateinit var view: WebView

    @Before
    fun start() {
        // The doubled backslash in this raw string becomes \. once the JSON is parsed, which is an
        // escaped dot in the regex.
        val config = """{"version": 99, "appName": "Evrodex", "homeUrl": "https://example.com/",
            "environment": {"type": "PRODUCTION"}, "envs": {"SHOP": "shop.example.com"},
            "remoteConfig": {"previewConfig": {"type": "FIXED_DURATION", "delaySeconds": 0}},
            "nativeDomainEnabled": true, "nativeDomainConfig": {"domains": "^(example\\.com|{{ENV.SHOP}})$"},
            "jsInterfaceConfig": {"enabled": true, "urlPattern": "^https://{{ENV.SHOP}}/"},
            "minimumFontSize": null, "acceptCookies": false}"""
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putString("ota_data", config).commit()
        val activity = AppRun.launch().get()
        AppRun.until(activity, "mainScreen")
        view = AppRun.webView(activity)!!
    }

    /**
     * true means the client handled the URL itself and the WebView does not load it.
     */
    private fun link(url: String): Boolean = shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, AppRun.request(url))

    @Test
    fun nativeDomainStaysAndAnOutsideLinkOpensTheBrowser() {
        // shop.example.com matches the domain regex once {{ENV.SHOP}} is filled in, so the link
        // stays in the WebView.
        assertFalse(link("https://shop.example.com/cart"))
        assertTrue(link("https://other.org/page"))
        // nextStartedActivity takes the browser intent that the outside link started.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://other.org/page", intent.dataString)
    }

    @Test
    fun webViewSettingsFollowTheConfig() {
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, view.settings.mixedContentMode)
        assertFalse(CookieManager.getInstance().acceptCookie())
    }

    @Test
    fun jsFunctionLinkRunsItsJavaScript() {
        assertTrue(link("w2n://jsFunction:document.title='x'"))
        assertEquals("document.title='x'", shadowOf(view).lastEvaluatedJavascript)
    }

    @Test
    fun jsFunctionLinkOfAFrameOrAPageWithoutTheBridgeRunsNothing() {
        // Delegates every call to a normal request except isForMainFrame, which makes it a
        // subframe's link.
        val frame = object : WebResourceRequest by AppRun.request("w2n://jsFunction:frame()") {
            override fun isForMainFrame() = false
        }
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, frame))
        // A page start outside the urlPattern, which allows only the SHOP host, leaves the page
        // without the bridge.
        shadowOf(view).webViewClient.onPageStarted(view, "https://example.com/b", null)
        assertTrue(link("w2n://jsFunction:page()"))
        // Null shows that neither frame() nor page() was evaluated.
        assertNull(shadowOf(view).lastEvaluatedJavascript)
    }

    @Test
    fun telLinkWithoutADialerIsTaken() {
        // checkActivities(true) makes starting an activity that nothing resolves throw; the link
        // must still count as handled.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        assertTrue(link("tel:123"))
    }

    @Test
    fun envPlaceholderIsSubstitutedAndEscaped() {
        val env = EnvConfig(mapOf("SHOP" to "shop.example.com"))
        assertTrue(CommonUtils.matchesEnvPattern("^https://{{ENV.SHOP}}/", "https://shop.example.com/a", env))
        // shopXexample.com fails because the filled-in dot is escaped, whereas an unescaped dot
        // would match the X.
        assertFalse(CommonUtils.matchesEnvPattern("^https://{{ENV.SHOP}}/", "https://shopXexample.com/a", env))
    }

    @Test
    fun bridgeOnlyOnAllowedUrls() {
        val client = shadowOf(view).webViewClient
        client.onPageStarted(view, "https://example.com/b", null)
        assertNull(shadowOf(view).getJavascriptInterface("WebToNativeInterface"))
        client.onPageStarted(view, "https://shop.example.com/cart", null)
        assertNotNull(shadowOf(view).getJavascriptInterface("WebToNativeInterface"))
    }
}
