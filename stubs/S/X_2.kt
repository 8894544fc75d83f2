// Stands for androidx.compose.runtime.MutableState; callers name it without a type argument, so it is MutableState<Any?>.
package S

import androidx.compose.runtime.MutableState

typealias X_2 = MutableState<Any?>

/** value, in the getter form callers use */
fun X_2.getValue(): Any? = value

/** value = v, in the setter form callers use */
fun X_2.setValue(v: Any?) {
    value = v
}
