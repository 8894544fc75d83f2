// Stand-in for an unidentified slot composable that only a library-shaped case restarts.
package foundation

import androidx.compose.runtime.Composer

interface SlotContent {
    fun render(value: Any?, composer: Composer, changed: Int)
}
