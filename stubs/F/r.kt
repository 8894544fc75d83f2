// Stand-in for a foundation lazy-grid internal (the line configuration): l(index) gives an item's line,
// h(line) the line's first index (a) and spans (b).
package F

open class r {
    fun l(index: Int): Int = index

    fun h(line: Int): Line = Line(line, emptyList())

    class Line(@JvmField val a: Int, @JvmField val b: List<Any?>)
}
