// Stand-in for androidx.compose.foundation.lazy.LazyListState as its Saver reads it (scroll index and
// offset): the same shape as grid.GridState.
package lists

typealias ListState = grid.GridState
