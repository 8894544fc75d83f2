/*
 * Returns the column measure policy for an arrangement and alignment. The top and start pair
 * reuses the shared default instance, and any other pair keeps a policy in the composer's
 * remembered slot. A new policy is built only on first composition or when the flag and
 * composer.changed checks mark an input as changed.
 */
package app.ui.compose

import ui.Alignments
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/**
 * Column measure policies, remembered per arrangement and alignment; the default top and start
 * pair shares one policy.
 */
object ColumnMeasurePolicies {
    @JvmField
    val defaultColumnMeasurePolicy: ColumnMeasurePolicy = ColumnMeasurePolicy(Arrangements.top, Alignments.start)

    @JvmStatic
    fun columnMeasurePolicy(
        arrangement: Arrangement.Vertical,
        alignment: Alignment.Horizontal,
        composer: Composer,
        flags: Int
    ): ColumnMeasurePolicy {
        // The default pair still opens and closes an empty replace group under its own key, so
        // both branches leave a group behind.
        if (arrangement == Arrangements.top && alignment == Alignments.start) {
            composer.startReplaceGroup(-1446604504)
            composer.endReplaceGroup()
            return defaultColumnMeasurePolicy
        }
        composer.startReplaceGroup(-1446550657)
        // Traced for flags 54: flags and 0xe is 6, xor 6 gives 0, and flags and 6 is 6; flags and
        // 0x70 is 0x30, xor 0x30 gives 0, and flags and 0x30 is 48. So invalid is 0, and
        // short-circuiting means composer.changed is never called.
        val invalid = (if (((flags and 0xe) xor 6) > 4 && composer.changed(arrangement) || (flags and 6) == 4) 1 else 0) or
            (if ((((flags and 0x70) xor 0x30) <= 32 || !composer.changed(alignment)) && (flags and 0x30) != 32) 0 else 1)
        var remembered = composer.rememberedValue()
        if (invalid != 0 || remembered === Composer.Empty) {
            remembered = ColumnMeasurePolicy(arrangement, alignment)
            composer.updateRememberedValue(remembered)
        }
        val policy = remembered as ColumnMeasurePolicy
        composer.endReplaceGroup()
        return policy
    }
}
