// Stands for androidx.compose.foundation top-level functions (BackgroundKt, ...): d = Modifier.background(brush),
// e = modifier.background(color, shape).
package x

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object y_2 {
    /** Modifier.background(brush) */
    @JvmStatic
    fun d(brush: Brush): Modifier = Modifier.background(brush)

    /** modifier.background(Color(color), shape) */
    @JvmStatic
    fun e(modifier: Modifier, color: ULong, shape: Shape): Modifier = modifier.background(Color(color), shape)

    /** CornerRadius shrunk by a stroke width, packed x/y floats (the border drawing stand-in's insets) */
    @JvmStatic
    fun m(cornerRadius: Long, strokeWidth: Float): Long {
        val x = (Float.fromBits((cornerRadius shr 32).toInt()) - strokeWidth).coerceAtLeast(0f)
        val y = (Float.fromBits((cornerRadius and 0xffffffffL).toInt()) - strokeWidth).coerceAtLeast(0f)
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * Modifier.scrollable as the inlined LazyColumn body (NumberRanges.lazyColumnLayout, which nothing
     * calls) passes it a stand-in list state: a stand-in that adds nothing.
     */
    @JvmStatic
    fun l(
        modifier: Modifier, state: Any?, orientation: Any?, flingBehavior: Any?, enabled: Boolean,
        overscrollEffect: Any?, interactionSource: Any?, bringIntoViewSpec: Any?,
    ): Modifier = modifier
}
