package tasks

import android.webkit.CookieManager
import cookies.CookieUpdate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Main-thread work of the JS interface. Kind 1: the page's updated cookie is kept on the
 * configured domain for [days] days (cookieConfig.duration), then the cookies are written to storage.
 */
class UiTask(val kind: Int, val update: CookieUpdate? = null, val days: Int = 0, val domain: String? = null) : Runnable {
    override fun run() {
        val cookies = CookieManager.getInstance()
        val name = update?.name
        if (!name.isNullOrEmpty() && domain != null) {
            val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
            format.timeZone = TimeZone.getTimeZone("GMT")
            val expires = format.format(Date(System.currentTimeMillis() + days * 86_400_000L))
            cookies.setCookie("https://$domain", "$name=${update.value ?: ""}; Path=${update.path ?: "/"}; Expires=$expires")
        }
        cookies.flush()
    }
}
