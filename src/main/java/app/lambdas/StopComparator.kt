package app.lambdas

/**
 * A comparator selected by kind. Kind 9 orders gradient stops (Pair of position and colour) by
 * their position, the pair's first value.
 */
class StopComparator(@JvmField val kind: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int {
        val first = (a as Pair<*, *>).first as Comparable<Any?>?
        val second = (b as Pair<*, *>).first
        return when {
            first == null && second == null -> 0
            first == null -> -1
            second == null -> 1
            else -> first.compareTo(second)
        }
    }
}
