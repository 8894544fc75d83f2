// Stands for androidx.compose.runtime.MutableIntState; d0(value) = mutableIntStateOf(value),
// e() = intValue, f(value) sets intValue.
package S

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

typealias d0 = MutableIntState

fun d0(value: Int): MutableIntState = mutableIntStateOf(value)

/** intValue */
fun MutableIntState.e(): Int = intValue

/** intValue = value */
fun MutableIntState.f(value: Int) {
    intValue = value
}
