// Binding: material.ColorSchemeLocal.local is material3's LocalColorScheme (@PublishedApi-internal there).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.ColorScheme

object ColorSchemeLocal {
    @JvmField
    val local: MaterialLocal<ColorScheme> = MaterialLocal(LocalColorScheme)
}
