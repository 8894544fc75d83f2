// Stands for androidx.compose.runtime.MutableState<T> (the typed form; S.X_2 is MutableState<Any?>).
package S

typealias g0_2<T> = androidx.compose.runtime.MutableState<T>
