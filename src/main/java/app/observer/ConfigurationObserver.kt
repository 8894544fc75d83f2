package app.observer

import android.content.res.Configuration
import androidx.lifecycle.Observer
import app.bridge.WebAppController
import app.ui2.SystemBarsObserver

/**
 * Reapplies one bar colour to both system bars on every configuration change (SystemBarsEffect);
 * the work is app.ui2.SystemBarsObserver's. The kind (0) is the only one callers use.
 */
class ConfigurationObserver(
    host: WebAppController,
    color: String,
    @JvmField val kind: Int
) : Observer<Configuration> by SystemBarsObserver(host, color)
