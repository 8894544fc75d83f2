/*
 * Runs network state collection only while the activity is at least STARTED. repeatOnLifecycle
 * cancels the collection when the activity stops and calls the same collector's run again on each
 * restart.
 */
package app.bridge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evrodex.MainActivity

class LifecycleWaiter(private val activity: MainActivity) {
    suspend fun run() {
        val flowCollector = NetworkFlowCollector(activity)
        val registry = activity.lifecycle
        registry.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flowCollector.run()
        }
    }
}
