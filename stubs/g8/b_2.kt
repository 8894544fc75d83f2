// Stand-in for kotlin.ranges.IntProgression (its constructor is internal): m = first, n = last, o = step.
package g8

open class b_2(@JvmField val m: Int, @JvmField val n: Int, @JvmField val o: Int) {
    /** The real progression. */
    fun toProgression(): IntProgression = IntProgression.fromClosedRange(m, n, o)
}
