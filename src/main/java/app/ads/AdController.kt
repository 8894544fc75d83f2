package app.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import app.bridge.WebAppController
import viewmodel.AdItem

/**
 * Picks and shows the ads of config.adConfig.items after each finished page (app.dispatch2.SwitchFunction
 * case 2, through DataObserver). The ad SDK is a stand-in (ads.AdService): full-screen and reward ads are
 * handed to it after their delay; a banner only records its position.
 */
class AdController(host: WebAppController) {
    /** What the ad placement reads of the app: context, settings and the two ad containers. */
    val controller: AdHost = AdHost(host)

    /** The ads of the config, null until read (SwitchFunction case 2 reads them once). */
    var adItems: List<AdItem?>? = null

    val labels: MutableList<String> = ArrayList()
    val urlPatterns: MutableList<String> = ArrayList()

    val handler: Handler = Handler(Looper.getMainLooper())

    /** TOP or BOTTOM: where a banner goes. */
    var bannerPosition: String? = null

    class AdHost(private val host: WebAppController) {
        val context: Context
            get() = host.context

        fun settings() = host.settings()

        /** Containers of banner ads, where a layer provides them (none while ads are stand-ins). */
        var primaryAdContainer: ViewGroup? = null
        var secondaryAdContainer: ViewGroup? = null
    }
}

/**
 * Shows one ad after its delay: kind 0 a full-screen ad, 1 a reward ad; payload is {"adId": ...}.
 */
class AdShowTask(private val adController: AdController, private val payload: String, private val kind: Int) : Runnable {
    override fun run() {
        val adId = try {
            org.json.JSONObject(payload).optString("adId")
        } catch (e: Exception) {
            return
        }
        ads.AdService.show(if (kind == 1) "REWARD" else "FULLSCREEN", adId)
    }
}
