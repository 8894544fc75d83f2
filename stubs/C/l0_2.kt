// Stands for androidx.compose.foundation.layout.SizeKt: b = fillMaxSize, c = fillMaxWidth, d = height,
// f = size, g = size(width, height) (sizes in dp, as plain floats in the compiled form).
package C

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object l0_2 {
    /** Modifier.fillMaxSize() */
    @JvmStatic
    fun b(): Modifier = Modifier.fillMaxSize()

    /** modifier.fillMaxWidth(fraction) */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** modifier.height(height.dp) */
    @JvmStatic
    fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** modifier.size(size.dp) */
    @JvmStatic
    fun f(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** modifier.size(width.dp, height.dp) */
    @JvmStatic
    fun g(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
}
