package app.bridge

import androidx.compose.runtime.Composer
import android.content.Context

/**
 * The slot of a feature manager the host holds (passcode, in-app update, downloads, and the
 * features AppInitCoroutine switches on). The feature's own screen is drawn by show/showIn/showUrl
 * in compiled-Compose form; this plain sink draws nothing.
 */
open class EventSink {
    /** The screen of the route (RouteContent 0). */
    @Suppress("UNUSED_PARAMETER")
    open fun show(kind: Int, composer: Composer) {
    }

    /** The screen of the route in the given context (RouteContent 2). */
    @Suppress("UNUSED_PARAMETER")
    open fun showIn(context: Context, composer: Composer, changed: Int) {
    }

    /** The screen of the route for a URL (RouteContent 12). */
    @Suppress("UNUSED_PARAMETER")
    open fun showUrl(url: String?, composer: Composer, changed: Int) {
    }

    companion object {
        /** Hides what the sinks of this host show over the main screen (the plain sinks show nothing). */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun hide(host: WebAppController) {
        }
    }
}
