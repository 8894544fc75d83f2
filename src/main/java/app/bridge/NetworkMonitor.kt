/*
 * Feeds network states into a callbackFlow. It first sends the current state once, then registers
 * a default-network callback that keeps sending changes until the flow closes.
 */
package app.bridge

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.actions.StatusBarStyleAction
import app.network.ServiceHolder

class NetworkMonitor(val holder: ServiceHolder) {
    suspend fun run(scope: ProducerScope<NetworkState>) {
        val connectivityManager = holder.service as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        // Example: a network with INTERNET that is not yet VALIDATED gives Lost. No active
        // network, or no capabilities, gives Unavailable.
        val initialState = if (activeNetwork == null) {
            NetworkState.Unavailable
        } else {
            val caps = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                NetworkState.Available
            } else if (caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                NetworkState.Lost
            } else {
                NetworkState.Unavailable
            }
        }

        // trySend does not suspend, and its result is ignored.
        scope.trySend(initialState)

        val callback = NetworkStateCallback(scope)

        // Registration can throw SecurityException, for example without network-state permission.
        // The flow then closes with that error, and the collector receives it instead of waiting
        // forever.
        try {
            val manager = holder.service as ConnectivityManager
            manager.registerDefaultNetworkCallback(callback)
        } catch (e: SecurityException) {
            scope.close(e)
            return
        }

        // Suspends until the flow is cancelled or closed, then runs the given StatusBarStyleAction
        // as cleanup with the holder and callback.
        scope.awaitClose(StatusBarStyleAction(17, holder, callback))
    }
}
