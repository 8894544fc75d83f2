// Extensions of androidx.compose.runtime.MutableIntState; current() reads and update(v) writes intValue.
package runtime

import androidx.compose.runtime.MutableIntState

/** intValue */
fun MutableIntState.current(): Int = intValue

/** intValue = value */
fun MutableIntState.update(value: Int) {
    intValue = value
}
