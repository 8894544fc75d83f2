// Binding: material.Typography is androidx.compose.material3.Typography; titleStyle/bodyStyle are
// its titleLarge/bodyMedium.
package material

import androidx.compose.ui.text.TextStyle

typealias Typography = androidx.compose.material3.Typography

val Typography.titleStyle: TextStyle get() = titleLarge

val Typography.bodyStyle: TextStyle get() = bodyMedium
