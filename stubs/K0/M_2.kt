// Stands for androidx.compose.ui.platform AndroidCompositionLocals: a = LocalConfiguration, b = LocalContext.
package K0

import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

object M_2 {
    @JvmField
    val a = LocalConfiguration

    @JvmField
    val b = LocalContext
}
