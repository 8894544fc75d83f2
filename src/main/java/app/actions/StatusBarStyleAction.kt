package app.actions

import android.net.ConnectivityManager
import app.network.ServiceHolder

/**
 * The network flow's close action (awaitClose): kind 17 unregisters the flow's network callback.
 */
class StatusBarStyleAction(
    val kind: Int,
    val holder: ServiceHolder,
    val callback: ConnectivityManager.NetworkCallback,
) : () -> Unit {
    override fun invoke() {
        try {
            holder.service?.unregisterNetworkCallback(callback)
        } catch (e: IllegalArgumentException) {
            // Not registered (any more).
        }
    }
}
