// Binding: material.TypographyLocal.local is material3's LocalTypography (internal there).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography

object TypographyLocal {
    @JvmField
    val local: MaterialLocal<Typography> = MaterialLocal(LocalTypography)
}
