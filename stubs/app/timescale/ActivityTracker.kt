// Stand-in for a Coil 3 internal (Coil 3 is not on the class path) that only app/timescale uses: AndroidSystemCallbacks (a weak reference to the image loader, release when it is gone).
package app.timescale

import java.lang.ref.WeakReference

class ActivityTracker(loader: Any?) {
    @JvmField val loaderRef: Any = WeakReference(loader)
    @JvmField var released: Boolean = false

    fun release() {
        released = true
    }
}
