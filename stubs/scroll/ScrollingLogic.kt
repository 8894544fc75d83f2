// Stand-in for androidx.compose.foundation.gestures' internal ScrollingLogic (offset packing and
// nested-scroll dispatch), as the compiled semantics-scroll lambda calls it.
package scroll

class ScrollingLogic(@JvmField val vertical: Boolean, @JvmField val reverse: Boolean) {
    @JvmField var scrollScope: Any? = null

    fun reverseIfNeeded(value: Float): Float = if (reverse) -value else value

    /** Packs the delta into an Offset-style Long (x in the high 32 bits, y in the low 32 bits). */
    fun toOffset(value: Float): Long {
        val x = if (vertical) 0f else value
        val y = if (vertical) value else 0f
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    fun toFloat(offset: Long): Float =
        Float.fromBits(if (vertical) (offset and 0xffffffffL).toInt() else (offset shr 32).toInt())

    /** Nothing is dispatched by this stand-in: nothing is consumed. */
    fun dispatchScroll(scope: Any?, offset: Long, source: Int): Long = 0L
}
