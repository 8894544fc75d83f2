// Stand-in for the ad SDK (AdMob/Meta ads cannot run here): it shows no ad; it records each ad the app asks for (type, ad id) and logs it.
package ads

import android.util.Log

object AdService {
    /** The ads asked for, in order: "FULLSCREEN:<adId>", "REWARD:<adId>", "BANNER:<position>". */
    @JvmStatic
    val shown: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    @JvmStatic
    fun show(type: String, adId: String) {
        shown.add("$type:$adId")
        Log.i("AdService", "ad requested: $type $adId (stand-in: no ad shown)")
    }

    @JvmStatic
    fun reset() {
        shown.clear()
    }
}
