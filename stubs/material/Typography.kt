// Extensions of androidx.compose.material3.Typography: titleStyle/bodyStyle are
// its titleLarge/bodyMedium.
package material

import androidx.compose.ui.text.TextStyle

val androidx.compose.material3.Typography.titleStyle: TextStyle get() = titleLarge

val androidx.compose.material3.Typography.bodyStyle: TextStyle get() = bodyMedium
