// Stand-in glue, not library code: lets code in compiled-Compose form (which holds a Composer and a
// changed mask) run a composable written in source form, through that same composer.
package composeinterop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
fun callComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
