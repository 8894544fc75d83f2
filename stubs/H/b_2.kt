// Stands for androidx.compose.foundation.pager.PagerState.
package H

typealias b_2 = androidx.compose.foundation.pager.PagerState
