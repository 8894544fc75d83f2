// Stands for kotlin.jvm.functions.Function1.
package b8

typealias c_2<P1, R> = (P1) -> R
