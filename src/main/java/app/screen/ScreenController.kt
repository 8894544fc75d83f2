package app.screen

import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.evrodex.MainActivity

/**
 * What MainActivity forwards configuration changes to (DispatchRunnable 14): [content] keeps the
 * latest Configuration as Compose state, feeds the controller's configuration watcher (the system
 * bars observe it) and tells its listeners.
 */
class ScreenController(private val activity: MainActivity) {
    val content: ScreenContent = ScreenContent()

    inner class ScreenContent {
        /** The latest configuration, null until the first change. */
        val configuration: MutableState<Configuration?> = mutableStateOf(null)

        private val listeners = ArrayList<(Configuration) -> Unit>()

        fun addListener(listener: (Configuration) -> Unit) {
            listeners.add(listener)
        }

        fun removeListener(listener: (Configuration) -> Unit) {
            listeners.remove(listener)
        }

        fun applyConfiguration(configuration: Configuration) {
            this.configuration.value = configuration
            if (activity.isDataObjectReady()) activity.dataObject.configurationWatcher.configuration.value = configuration
            for (listener in listeners.toList()) listener(configuration)
        }
    }
}
