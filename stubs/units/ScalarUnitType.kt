// Stand-in for androidx.compose.ui.unit.TextUnitType boxed from its packed value.
package units

class ScalarUnitType(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun areEqual(a: Long, b: Long): Boolean = a == b
    }
}
