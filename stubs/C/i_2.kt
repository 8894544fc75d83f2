// Stands for androidx.compose.foundation.layout padding and Spacer: c = Spacer(modifier) in compiled form,
// n/o = Modifier.padding(start, top, end, bottom) (o with the compiled form's defaults mask; defaults are 0),
// h = Modifier.navigationBarsPadding().
package C

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composeinterop.callComposable

object i_2 {
    /** Spacer(modifier) */
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier) {
        callComposable(composer) { Spacer(modifier) }
    }

    /** modifier.padding(start, top, end, bottom); a set bit of mask (1 start, 2 top, 4 end, 8 bottom) means 0 */
    @JvmStatic
    fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp
        )

    /** modifier.padding(start, top, end, bottom) */
    @JvmStatic
    fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    /** modifier.navigationBarsPadding() */
    @JvmStatic
    fun h(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
