// Binding: material.ColorScheme is androidx.compose.material3.ColorScheme; the text colours the
// compiled code reads are its onSurface (primary text) and onSurfaceVariant (secondary text).
package material

import androidx.compose.ui.graphics.Color

typealias ColorScheme = androidx.compose.material3.ColorScheme

val ColorScheme.primaryTextColor: Color get() = onSurface

val ColorScheme.secondaryTextColor: Color get() = onSurfaceVariant
