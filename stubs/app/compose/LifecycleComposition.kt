// Stand-in for compose-ui's WrappedComposition as a lifecycle observer (DispatchRunnable case 6).
package app.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleComposition : LifecycleEventObserver {
    @JvmField var disposed: Boolean = false
    @JvmField var observedLifecycle: Lifecycle? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}
