// Stands for androidx.compose.runtime.MutableFloatState; current() reads floatValue.
package runtime

import androidx.compose.runtime.MutableFloatState

typealias FloatState = MutableFloatState

/** floatValue */
fun FloatState.current(): Float = floatValue
