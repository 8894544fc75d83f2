// Binding: runtime.RuntimeHelpers holds compose-runtime helpers in compiled form:
// updateChangedFlags (the runtime's @PublishedApi one), DisposableEffect, Updater.set for nodes;
// recordSlotRemoval and applyKeyHash are slot-table internals with no public counterpart (no-ops).
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import composeinterop.callComposable

object RuntimeHelpers {
    private const val LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001_0
    private const val HIGH_BITS = LOW_BITS shl 1
    private const val OTHER_BITS = (LOW_BITS or HIGH_BITS).inv()

    /** Same as androidx.compose.runtime.updateChangedFlags: turns "static" bits into "same" bits. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int {
        val lowBits = flags and LOW_BITS
        val highBits = flags and HIGH_BITS
        return (flags and OTHER_BITS) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
    }

    /** DisposableEffect(key) { effect(this) } through the given composer. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: Composer) {
        val body = effect as (DisposableEffectScope) -> DisposableEffectResult
        callComposable(composer) { DisposableEffect(key) { body(this) } }
    }

    /** Updater.set: applies setter to the current node when inserting or when the value changed. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <V> updateNode(composer: Composer, setter: Function2<*, *, *>, value: V) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter as Any?.(V) -> Unit)
        }
    }

    /** Slot-table internal (no public counterpart): nothing to do here. */
    @JvmStatic
    fun applyKeyHash(composer: Composer, applier: Any?) {}

    /** Slot-table internal (no public counterpart): nothing to do here. */
    @JvmStatic
    fun recordSlotRemoval(editor: Any?, slotIndex: Int, value: Any?) {}
}
