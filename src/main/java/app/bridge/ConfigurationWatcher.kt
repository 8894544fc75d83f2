package app.bridge

import android.content.res.Configuration
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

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

class ConfigurationLiveData : MutableLiveData<Configuration>() {
    /** observe(owner, observer) */
    fun e(owner: LifecycleOwner, observer: Observer<in Configuration>) {
        observe(owner, observer)
    }
}
