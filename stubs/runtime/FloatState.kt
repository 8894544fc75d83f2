// Extension of androidx.compose.runtime.MutableFloatState; current() reads floatValue.
package runtime

import androidx.compose.runtime.MutableFloatState

/** floatValue */
fun MutableFloatState.current(): Float = floatValue
