/*
 * Converts ConnectivityManager callbacks into NetworkState values sent into the producer scope.
 * Each callback launches its own coroutine to send, so the system callback thread never suspends
 * on a full channel.
 */
package app.bridge

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class NetworkStateCallback(val scope: ProducerScope<NetworkState>) : ConnectivityManager.NetworkCallback() {
    /**
     * Sent for a new default network before its validation is known. A later onCapabilitiesChanged
     * can turn this into Lost.
     */
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        scope.launch {
            scope.send(NetworkState.Available)
        }
    }

    /** Internet validated (or not) on the default network: Available, else Lost. */
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        val online = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        scope.launch {
            scope.send(if (online) NetworkState.Available else NetworkState.Lost)
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        scope.launch {
            scope.send(NetworkState.Lost)
        }
    }

    override fun onUnavailable() {
        super.onUnavailable()
        scope.launch {
            scope.send(NetworkState.Unavailable)
        }
    }
}
