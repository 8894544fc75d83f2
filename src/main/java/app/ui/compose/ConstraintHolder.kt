package app.ui.compose

import ui.Alignments
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/**
 * Shares one policy for the default top and start pair.
 */
object ConstraintHolder {
    @JvmField
    val defaultHolder: ColumnMeasurePolicy = ColumnMeasurePolicy(Arrangements.top, Alignments.start)

    @JvmStatic
    fun rememberConstraints(
        arrangement: Arrangement.Vertical,
        alignment: Alignment.Horizontal,
        composer: Composer,
        flags: Int
    ): ColumnMeasurePolicy {
        // The default pair remembers nothing and returns the shared instance. Each path uses its
        // own replace group key.
        if (arrangement == Arrangements.top && alignment == Alignments.start) {
            composer.startReplaceGroup(-1446604504)
            composer.endReplaceGroup()
            return defaultHolder
        }
        composer.startReplaceGroup(-1446550657)
        // For each argument, its flag bits either decide the result directly or fall through to
        // composer.changed. With flags 54, both terms are 0 without calling changed.
        val invalid = (if (((flags and 0xe) xor 6) > 4 && composer.changed(arrangement) || (flags and 6) == 4) 1 else 0) or
            (if ((((flags and 0x70) xor 0x30) <= 32 || !composer.changed(alignment)) && (flags and 0x30) != 32) 0 else 1)
        var remembered = composer.rememberedValue()
        // The policy is rebuilt when either input counts as changed or nothing has been remembered
        // yet.
        if (invalid != 0 || remembered === Composer.Empty) {
            remembered = ColumnMeasurePolicy(arrangement, alignment)
            composer.updateRememberedValue(remembered)
        }
        val holder = remembered as ColumnMeasurePolicy
        composer.endReplaceGroup()
        return holder
    }
}
