// Stands for kotlin.jvm.functions.Function2.
package b8

typealias e_2<P1, P2, R> = (P1, P2) -> R
