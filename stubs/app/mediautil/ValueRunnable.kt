// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: the listener notification of the background-thread state holder.
package app.mediautil

class ValueRunnable(@JvmField val box: Any?, @JvmField val value: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
