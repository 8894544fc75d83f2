// Extensions of androidx.compose.material3.ColorScheme: the text colours the
// compiled code reads are its onSurface (primary text) and onSurfaceVariant (secondary text).
package material

import androidx.compose.ui.graphics.Color

val androidx.compose.material3.ColorScheme.primaryTextColor: Color get() = onSurface

val androidx.compose.material3.ColorScheme.secondaryTextColor: Color get() = onSurfaceVariant
