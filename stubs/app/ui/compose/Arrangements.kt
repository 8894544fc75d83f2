// Binding: app.ui.compose.Arrangements holds androidx.compose.foundation.layout.Arrangement's
// vertical arrangements (lower-case names for Kotlin callers, upper-case fields for Java callers).
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    @JvmField
    val TOP: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val CENTER: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmField
    val BOTTOM: Arrangement.Vertical = Arrangement.Bottom

    val top: Arrangement.Vertical get() = TOP
    val center: Arrangement.Vertical get() = CENTER
    val bottom: Arrangement.Vertical get() = BOTTOM
}
