// Stands for androidx.compose.runtime.MutableState<Any?> (callers read and write .value). A typealias is
// invisible to Java: Java callers use androidx.compose.runtime.MutableState in its place.
package runtime

import androidx.compose.runtime.MutableState

typealias ColorState = MutableState<Any?>
