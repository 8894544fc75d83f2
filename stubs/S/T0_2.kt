// Stands for androidx.compose.runtime.State; callers name it without a type argument, so it is State<Any?>.
package S

import androidx.compose.runtime.State

typealias T0_2 = State<Any?>
