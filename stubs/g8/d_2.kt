// Stand-in for kotlin.ranges.IntRange in its short form (first, last, step 1); p = IntRange.EMPTY.
package g8

class d_2(first: Int, last: Int, step: Int) : b_2(first, last, step) {
    companion object {
        @JvmField
        val p = d_2(1, 0, 1)
    }
}
