// Binding: style.TextAlignment(n) is androidx.compose.ui.text.style.TextAlign from its raw value (see d1.k).
package style

import androidx.compose.ui.text.style.TextAlign

fun TextAlignment(value: Int): TextAlign = d1.k(value)
