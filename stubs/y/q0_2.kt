// Stands for androidx.compose.foundation.gestures.Orientation.
package y

typealias q0_2 = androidx.compose.foundation.gestures.Orientation
