package app.bridge

import android.util.Log
import com.evrodex.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Reloads the page when the payment page is still showing the same URL after the UPI app returned.
suspend fun CoroutineScope.upiReturnCheck(activity: MainActivity, upiUrl: String?) {
    // After eight seconds nothing happens if the coroutine was cancelled, the activity is closing
    // or no web view exists.
    delay(8000L)
    if (!isActive) return
    if (activity.isFinishing || activity.isDestroyed) return
    val dataObject = activity.dataObject
    val upiWebView = dataObject.getWebView() ?: return
    val upiReturnedTo = upiWebView.url
    // A null upiUrl never triggers a reload.
    if (upiUrl != null && upiReturnedTo == upiUrl) {
        Log.d("MainActivity", "UPI return fallback: URL unchanged after 8000ms, reloading")
        upiWebView.reload()
    } else {
        Log.d("MainActivity", "UPI return: CashFree navigated to $upiReturnedTo — no fallback needed")
    }
}
