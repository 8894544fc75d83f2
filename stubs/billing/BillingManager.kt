// Stand-in for Play Billing (BillingClient), which cannot run here. It answers unpaid: isReady()
// is false and isPurchased() false; only a test's own call to setPurchasedForTest may change that.
package billing

class BillingManager {
    private var purchased: Boolean = false

    fun isReady(): Boolean = false

    fun isPurchased(): Boolean = purchased

    /** For tests only. */
    fun setPurchasedForTest(value: Boolean) {
        purchased = value
    }
}
