// Stands for androidx.compose.foundation.OverscrollEffect.
package y

typealias M_2 = androidx.compose.foundation.OverscrollEffect
