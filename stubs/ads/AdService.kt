// Stand-in for the ad SDK (AdMob/Meta ads cannot run here): it shows no ad; it records each ad the app asks for (type, ad id) and logs it; a banner is a plain placeholder strip.
package ads

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

object AdService {
    /** The ads asked for, in order: "FULLSCREEN:<adId>", "REWARD:<adId>", "BANNER:<position>". */
    @JvmStatic
    val shown: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    @JvmStatic
    fun show(type: String, adId: String) {
        shown.add("$type:$adId")
        Log.i("AdService", "ad requested: $type $adId (stand-in: no ad shown)")
    }

    /** Records "BANNER:<position>" and returns the placeholder banner: a 50dp strip reading "Ad". */
    @JvmStatic
    fun banner(context: Context, position: String): View {
        shown.add("BANNER:$position")
        return TextView(context).apply {
            text = "Ad"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#3F51B5"))
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (50 * context.resources.displayMetrics.density).toInt())
        }
    }

    @JvmStatic
    fun reset() {
        shown.clear()
    }
}
