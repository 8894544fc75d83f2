// Stand-in for an API-26 outline class (A2.m_2) whose original call on the WebView is unknown;
// u(view) does nothing.
package A2

import android.webkit.WebView

object m_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun u(view: WebView) {
    }
}
