package app.purchase

import app.bridge.WebAppController

/**
 * Whether the app must show its paywall ("iapScreen") before the main screen: the config turns
 * the in-app purchase on (webConfig.config.enabled) and billing reports no purchase. The check
 * stays in force: billing's stand-in answers unpaid, so only a test's own call passes it.
 */
fun isPurchaseRequired(host: WebAppController): Boolean {
    val iap = host.appConfig.webConfig?.config ?: return false
    return iap.enabled == true && !host.inAppPurchaseUtil.isPurchased()
}

/** The same rule under the name the start-screen routing uses. */
fun shouldShowPaywall(host: WebAppController): Boolean = isPurchaseRequired(host)
