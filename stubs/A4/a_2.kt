// Stands for androidx.core.math.MathUtils (R8 name A4.a_2); c = clamp(int, int, int).
package A4

import androidx.core.math.MathUtils

object a_2 {
    @JvmStatic
    fun c(value: Int, min: Int, max: Int): Int = MathUtils.clamp(value, min, max)
}
