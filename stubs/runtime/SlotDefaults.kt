// Binding: runtime.SlotDefaults.EMPTY is androidx.compose.runtime.Composer.Empty (the value
// rememberedValue() returns when nothing is remembered yet).
package runtime

import androidx.compose.runtime.Composer

object SlotDefaults {
    @JvmField
    val EMPTY: Any = Composer.Empty
}
