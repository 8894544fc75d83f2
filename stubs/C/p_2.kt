// Stands for androidx.compose.foundation.layout.BoxKt: d = maybeCachedBoxMeasurePolicy (published for
// inlined Box code, called through its JVM method).
package C

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object p_2 {
    private val method = Class.forName("androidx.compose.foundation.layout.BoxKt").getMethod(
        "maybeCachedBoxMeasurePolicy", Alignment::class.java, Boolean::class.javaPrimitiveType
    )

    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) */
    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        method.invoke(null, alignment, propagateMinConstraints) as MeasurePolicy
}
