// Stands for androidx.compose.foundation.layout.ColumnKt: a = columnMeasurePolicy (a composable in
// compiled form, called through its JVM method).
package C

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object x_2 {
    private val method = Class.forName("androidx.compose.foundation.layout.ColumnKt").getMethod(
        "columnMeasurePolicy", Arrangement.Vertical::class.java, Alignment.Horizontal::class.java,
        Composer::class.java, Int::class.javaPrimitiveType
    )

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment) */
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        method.invoke(null, arrangement, alignment, composer, changed) as MeasurePolicy
}
