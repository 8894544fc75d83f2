// Binding: ui.Alignments holds androidx.compose.ui.Alignment's constants (lower-case names for
// Kotlin callers, upper-case fields for Java callers).
package ui

import androidx.compose.ui.Alignment

/**
 * The lower-case getters offer only start, centerHorizontally, end, topStart and center, whereas
 * androidx.compose.ui.Alignment also offers Top, CenterVertically and Bottom; Java callers get
 * those through the upper-case fields.
 */
object Alignments {
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val CENTER_HORIZONTALLY: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val END: Alignment.Horizontal = Alignment.End
    @JvmField val TOP: Alignment.Vertical = Alignment.Top
    @JvmField val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val BOTTOM: Alignment.Vertical = Alignment.Bottom
    @JvmField val TOP_START: Alignment = Alignment.TopStart
    @JvmField val CENTER: Alignment = Alignment.Center

    val start: Alignment.Horizontal get() = START
    val centerHorizontally: Alignment.Horizontal get() = CENTER_HORIZONTALLY
    val end: Alignment.Horizontal get() = END
    val topStart: Alignment get() = TOP_START
    val center: Alignment get() = CENTER
}
