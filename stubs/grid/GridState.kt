// Stand-in for androidx.compose.foundation.lazy.grid.LazyGridState as its Saver reads it (scroll index and offset).
package grid

class GridState {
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
