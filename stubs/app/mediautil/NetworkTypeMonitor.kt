// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: NetworkTypeObserver (executor and network type updates).
package app.mediautil

import java.util.concurrent.Executor

class NetworkTypeMonitor(@JvmField val executor: Executor) {
    @JvmField var networkType: Int = 0

    fun updateNetworkType(type: Int) {
        networkType = type
    }
}
