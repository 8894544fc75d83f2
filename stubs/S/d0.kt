// Extensions of androidx.compose.runtime.MutableIntState in compiled form: e() = intValue, f(value) sets intValue.
package S

import androidx.compose.runtime.MutableIntState

/** intValue */
fun MutableIntState.e(): Int = intValue

/** intValue = value */
fun MutableIntState.f(value: Int) {
    intValue = value
}
