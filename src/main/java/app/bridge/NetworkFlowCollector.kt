/*
 * Turns NetworkMonitor's callback updates into a flow, drops repeated states and hands the rest to
 * an ActivityCollector for the activity. Nothing is collected when the activity has no service
 * holder.
 */
package app.bridge

import com.evrodex.MainActivity
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import app.collect.ActivityCollector

class NetworkFlowCollector(val activity: MainActivity) {
    suspend fun run() {
        val serviceHolder = activity.serviceHolder
        if (serviceHolder != null) {
            val monitor = NetworkMonitor(serviceHolder)
            val networkFlow = callbackFlow<NetworkState> { monitor.run(this) }
            val distinctUntilChanged = networkFlow.distinctUntilChanged()
            // conflate keeps only the newest state when the collector falls behind the updates.
            p8.J_2(distinctUntilChanged).conflate()?.collect(ActivityCollector(2, activity))
        }
    }
}
