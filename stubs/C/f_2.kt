// Stands for androidx.compose.foundation.layout.Arrangement.Vertical.
package C

typealias f_2 = androidx.compose.foundation.layout.Arrangement.Vertical
