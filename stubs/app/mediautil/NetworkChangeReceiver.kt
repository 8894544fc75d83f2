// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: NetworkTypeObserver.Receiver.
package app.mediautil

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NetworkChangeReceiver(@JvmField val monitor: NetworkTypeMonitor) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}
