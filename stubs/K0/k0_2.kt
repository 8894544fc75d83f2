// Stands for androidx.compose.ui.platform's composition locals (CompositionLocalsKt): g = LocalGraphicsContext,
// w = LocalInspectionMode.
package K0

import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalInspectionMode

object k0_2 {
    @JvmField
    val g = LocalGraphicsContext

    @JvmField
    val w = LocalInspectionMode
}
