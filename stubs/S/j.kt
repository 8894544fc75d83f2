// Stands for androidx.compose.runtime.Composer.Companion: a = Composer.Empty, the "nothing remembered yet" marker.
package S

import androidx.compose.runtime.Composer

object j {
    @JvmField
    val a: Any = Composer.Empty
}
