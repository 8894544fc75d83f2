// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: NetworkTypeObserver's TelephonyCallback (5G-NSA probe).
package app.mediautil

import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo

class TelephonyListener(@JvmField val monitor: NetworkTypeMonitor) : TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
    override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
        val nsa = telephonyDisplayInfo.overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA ||
            telephonyDisplayInfo.overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED
        monitor.updateNetworkType(if (nsa) 10 else 5)
    }
}
