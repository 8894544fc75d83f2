// Stand-in for androidx.compose.ui.unit.Constraints in its packed-Long form (the real value class keeps
// its Long internal). Used only by library internals (BoxWithConstraints scope, lazy grid cells).
package unit

class Constraints(@JvmField val value: Long) {
    companion object {
        /** Low 31 bits: max width in this stand-in's packing; Int.MAX_VALUE when unbounded. */
        @JvmStatic
        fun maxWidth(value: Long): Int = (value and 0x7fffffffL).toInt()

        @JvmStatic
        fun areEqual(a: Long, b: Long): Boolean = a == b

        @JvmStatic
        fun asString(value: Long): String = "Constraints(packed=$value)"
    }
}
