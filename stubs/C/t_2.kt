// Stands for androidx.compose.foundation.layout.BoxScopeInstance (b = the instance, e = Modifier.align).
// The library object is internal; the instance is taken from it by name.
package C

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class t_2 private constructor(scope: BoxScope) : BoxScope by scope {
    /** modifier.align(alignment) inside a Box */
    fun e(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)

    companion object {
        @JvmField
        val b: t_2 = t_2(
            Class.forName("androidx.compose.foundation.layout.BoxScopeInstance")
                .getField("INSTANCE").get(null) as BoxScope
        )
    }
}
