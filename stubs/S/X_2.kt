// Extensions of androidx.compose.runtime.MutableState<Any?>: its value in the getter and setter form callers use.
package S

import androidx.compose.runtime.MutableState

/** value, in the getter form callers use */
fun MutableState<Any?>.getValue(): Any? = value

/** value = v, in the setter form callers use */
fun MutableState<Any?>.setValue(v: Any?) {
    value = v
}
