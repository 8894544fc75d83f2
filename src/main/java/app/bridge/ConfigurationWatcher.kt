package app.bridge

import android.content.res.Configuration
import androidx.lifecycle.MutableLiveData

/**
 * The activity's configuration changes (rotation, dark mode), fed by
 * MainActivity.onConfigurationChanged; observers re-apply the bar colours
 * (WebAppController.configurationWatcher, also called lifecycleHolder).
 */
class ConfigurationWatcher {
    val configuration: ConfigurationLiveData = ConfigurationLiveData()

    /** Another name of [configuration]. */
    val liveData: ConfigurationLiveData
        get() = configuration

    /** Another name of [configuration] (MessageDisplayer). */
    val configurationChanges: ConfigurationLiveData
        get() = configuration
}

class ConfigurationLiveData : MutableLiveData<Configuration>()
