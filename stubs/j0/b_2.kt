// Stands for androidx.compose.ui.Alignment.Horizontal.
package j0

typealias b_2 = androidx.compose.ui.Alignment.Horizontal
