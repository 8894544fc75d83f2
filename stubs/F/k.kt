// Stand-in for a foundation lazy-grid internal (the measured item provider): A(...) measures one item.
package F

open class k {
    @JvmField var e: Any? = null

    fun A(index: Int, constraints: Long, lane: Int, span: Int, extra: Any?): Any? = null
}
