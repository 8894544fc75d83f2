/*
 * Launches the app with shipped config and checks the screens that hold the user in place. The IAP
 * paywall moves to mainScreen only once billing reports a purchase. The license-blocked and
 * environment-error screens stay put when back is pressed.
 */
package com.evrodex

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class PaywallTest {
    private fun launch(extra: Map<String, JSONObject>): MainActivity {
        // The map is turned into an array of pairs for the vararg, so an empty map launches with
        // no extra config.
        return AppRun.launchShipped(*extra.toList().toTypedArray()).get()
    }

    @Test
    fun thePurchaseOpensTheMainScreenOnlyOnceBillingIsPaid() {
        val activity = launch(mapOf("webConfig" to JSONObject("""{"config": {"enabled": true, "productIds": ["premium_monthly", "premium_yearly"], "title": "Go Premium", "description": "Subscribe to open the app."}}""")))
        AppRun.until(activity, "iapScreen")
        assertEquals("iapScreen", AppRun.route(activity))
        // "Continue" runs the purchase callback (ThemeUpdater 2); unpaid billing keeps the paywall.
        AppRun.tap(activity, 180f, 435f)
        AppRun.advance(300)
        assertEquals("iapScreen", AppRun.route(activity))
        // Marks billing as paid, so the same tap on Continue now passes the paywall.
        activity.dataObject.inAppPurchaseUtil.setPurchasedForTest(true)
        AppRun.tap(activity, 180f, 435f)
        AppRun.advance(300)
        assertEquals("mainScreen", AppRun.route(activity))
    }

    @Test
    fun theLicenceBlockedScreenHoldsBack() {
        val activity = launch(emptyMap())
        AppRun.until(activity, "mainScreen")
        // Navigates by hand with EXPIRED as the blockType argument; the route read back is the
        // pattern, not the filled-in path.
        activity.dataObject.navController!!.navigate("licenseBlockedScreen/EXPIRED")
        AppRun.advance(300)
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.advance(300)
        assertEquals("licenseBlockedScreen/{blockType}", AppRun.route(activity))
    }

    @Test
    fun anExpiredEnvironmentHoldsItsScreenOnBack() {
        // A DEVELOPMENT environment whose expiresAt is in the past routes to envErrorScreen at
        // start.
        val activity = launch(mapOf("environment" to JSONObject("""{"type": "DEVELOPMENT", "expiresAt": "2020-01-01T00:00:00Z"}""")))
        AppRun.until(activity, "envErrorScreen")
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.advance(300)
        assertEquals("envErrorScreen", AppRun.route(activity))
        // The back press neither leaves the screen nor finishes the activity.
        assertEquals(false, activity.isFinishing)
    }
}
