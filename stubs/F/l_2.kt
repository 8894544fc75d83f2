// Stand-in for a foundation lazy-grid internal (the span layout provider): f = its item intervals,
// b(start, span) = the child constraints of a slot range.
package F

open class l_2 {
    @JvmField var f: Any? = null

    fun b(start: Int, span: Int): Long = 0L
}
