// Stands for androidx.compose.foundation.layout.PaddingValues.
package C

typealias a0_2 = androidx.compose.foundation.layout.PaddingValues
