// Stand-in for androidx.compose.ui.unit.TextUnit boxed from its packed value (type in the high bits,
// value as float bits in the low 32).
package units

class ScalarUnit(@JvmField val packed: Long) {
    companion object {
        const val UNSPECIFIED: Long = 0L

        @JvmStatic
        fun areEqual(a: Long, b: Long): Boolean = a == b

        @JvmStatic
        fun magnitudeOf(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

        @JvmStatic
        fun typeOf(packed: Long): Long = packed and (0xffL shl 32)
    }
}
