// Stands for androidx.compose.ui.layout.ContentScale.Companion: d = ContentScale.Fit.
package H0

import androidx.compose.ui.layout.ContentScale

object h_2 {
    @JvmField
    val d: ContentScale = ContentScale.Fit
}
