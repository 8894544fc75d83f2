package app.bridge

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * Forwards connectivity events into the flow; send can suspend, so each runs in a coroutine
 * launched on the producer scope.
 */
class NetworkStateCallback(val scope: ProducerScope<NetworkState>) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        scope.launch {
            scope.send(NetworkState.Available)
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
