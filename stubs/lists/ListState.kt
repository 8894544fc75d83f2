// Stand-in for androidx.compose.foundation.lazy.LazyListState as its Saver reads it (scroll index and offset).
package lists

class ListState {
    val scrollPosition: ScrollPosition = ScrollPosition()

    class ScrollPosition {
        val index: Cell = Cell()
        val offset: Cell = Cell()
    }

    class Cell {
        var value: Int = 0
        fun current(): Int = value
    }
}
