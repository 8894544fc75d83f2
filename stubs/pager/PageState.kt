// Stand-in for androidx.compose.foundation.pager.PagerState as its Saver reads it (page, page offset, count).
package pager

class PageState(private val count: Int = 0) {
    val scrollPosition: ScrollPosition = ScrollPosition()

    class ScrollPosition {
        val page: Any = androidx.compose.runtime.mutableIntStateOf(0)
        val pageOffset: Any = androidx.compose.runtime.mutableFloatStateOf(0f)
    }

    fun pageCount(): Int = count
}
