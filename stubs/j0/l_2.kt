// Extension of androidx.compose.ui.Modifier: c = Modifier.then.
package j0

import androidx.compose.ui.Modifier

/** this.then(other) */
fun Modifier.c(other: Modifier): Modifier = this.then(other)
