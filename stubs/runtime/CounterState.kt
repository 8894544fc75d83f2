// Stands for androidx.compose.runtime.MutableIntState; current() reads and update(v) writes intValue.
package runtime

import androidx.compose.runtime.MutableIntState

typealias CounterState = MutableIntState

/** intValue */
fun CounterState.current(): Int = intValue

/** intValue = value */
fun CounterState.update(value: Int) {
    intValue = value
}
