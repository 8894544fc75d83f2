// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: HandlerWrapper (SystemHandlerWrapper).
package app.mediautil

import android.os.Handler

class LooperHandler(@JvmField val androidHandler: Handler) {
    fun post(runnable: Runnable): Boolean = androidHandler.post(runnable)
}
