// Stands for kotlin.reflect.KProperty0.
package h8

typealias g_2 = kotlin.reflect.KProperty0<Any?>
