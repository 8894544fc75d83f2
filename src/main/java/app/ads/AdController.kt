package app.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import app.bridge.WebAppController
import app.ui2.frameLayout
import app.ui2.relativeLayout
import viewmodel.AdItem

/**
 * Picks and shows the ads of config.adConfig.items after each finished page (app.dispatch2.SwitchFunction
 * case 2, through DataObserver). The ad SDK is a stand-in (ads.AdService): full-screen and reward ads are
 * handed to it after their delay; a banner goes into the footer (BOTTOM) or header (TOP) container.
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

    /** Puts the stand-in's banner into the container of [position], replacing an earlier one. */
    fun showBanner(position: String) {
        val container = (if (position == "TOP") controller.secondaryAdContainer else controller.primaryAdContainer) ?: return
        container.removeAllViews()
        container.addView(ads.AdService.banner(controller.context, position))
    }

    class AdHost(private val host: WebAppController) {
        val context: Context
            get() = host.context

        fun settings() = host.settings()

        /** Containers of banner ads: the main screen's footer (BOTTOM) and header (TOP) containers. */
        val primaryAdContainer: ViewGroup?
            get() = host.relativeLayout
        val secondaryAdContainer: ViewGroup?
            get() = host.frameLayout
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
