package app.bridge

import android.content.res.Configuration
import androidx.lifecycle.MutableLiveData

/**
 * The activity's configuration changes (rotation, dark mode), fed by
 * MainActivity.onConfigurationChanged; observers re-apply the bar colours
 * (WebAppController.configurationWatcher).
 */
class ConfigurationWatcher {
    val configuration: ConfigurationLiveData = ConfigurationLiveData()
}

class ConfigurationLiveData : MutableLiveData<Configuration>()
