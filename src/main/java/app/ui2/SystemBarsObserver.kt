/*
 * Reapplies system bar colors on each observed Configuration change. The public constructor picks
 * one of two modes: a fixed status bar color string, or a BarColorSettings whose color is read
 * fresh on each change. In both modes the same color goes to both color arguments, along with the
 * current status bar overlay setting.
 */
package app.ui2

import android.content.res.Configuration
import androidx.lifecycle.Observer
import app.bridge.WebAppController
import app.settings.BarColorSettings
import com.evrodex.core_resources.core_common_methods.setCoreSystemBarsColors

class SystemBarsObserver private constructor(
    private val dataObject: WebAppController,
    private val statusBarColor: String?,
    private val colors: BarColorSettings?
) : Observer<Configuration> {

    constructor(dataObject: WebAppController, statusBarColor: String) :
        this(dataObject, statusBarColor, null)

    constructor(dataObject: WebAppController, colors: BarColorSettings) :
        this(dataObject, null, colors)

    override fun onChanged(value: Configuration) {
        // colors is null only through the String constructor, which also guarantees statusBarColor
        // is non-null for the !!.
        if (colors == null) {
            setCoreSystemBarsColors(
                dataObject.activity, statusBarColor!!, statusBarColor,
                dataObject.settings()!!.statusBarOverlay == true
            )
        } else {
            // The color is read on every change, white when it is not set
            val color = colors.color
            setCoreSystemBarsColors(
                dataObject.activity,
                color ?: "#FFFFFF",
                color ?: "#FFFFFF",
                dataObject.settings()!!.statusBarOverlay == true
            )
        }
    }

}
