// Stands for androidx.compose.runtime.Composer.Empty (the "nothing remembered" marker): a real object, since Java callers name it.
package runtime

import androidx.compose.runtime.Composer

object EmptySlot {
    @JvmField
    val VALUE: Any = Composer.Empty
}
