// Stands for androidx.compose.foundation.gestures.FlingBehavior.
package x

typealias t_2 = androidx.compose.foundation.gestures.FlingBehavior
