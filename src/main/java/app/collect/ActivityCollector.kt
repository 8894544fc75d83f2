package app.collect

import app.bridge.NetworkState
import com.evrodex.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the network flow's states (kind 2) and hands them to the main controller's network
 * status (WebAppController.networkMonitor), which reports a reconnection.
 */
class ActivityCollector(val kind: Int, val activity: MainActivity) : FlowCollector<NetworkState> {
    override suspend fun emit(value: NetworkState) {
        activity.dataObject.networkMonitor.update(value)
    }
}
