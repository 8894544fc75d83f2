// Stands for androidx.compose.runtime.Updater (an inline class Java cannot call) and
// RecomposeScopeImpl's updateChangedFlags: a real object, since Java callers name it.
// set(composer, setter, value) = Updater.set(value, setter); applyBlock(composer, block) = Updater.init(block).
package runtime

import androidx.compose.runtime.Composer

object ComposeUpdater {
    /** Updater.set: applies [setter] to the current node when [value] is new. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun set(composer: Composer, setter: Function2<*, *, *>, value: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter as Function2<Any?, Any?, Unit>)
        }
    }

    /** Updater.init: runs [block] on the current node when it was just inserted. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun applyBlock(composer: Composer, block: Function1<*, *>) {
        if (composer.inserting) {
            composer.apply<Unit, Any?>(Unit) { (block as Function1<Any?, Any?>).invoke(this) }
        }
    }

    /** updateChangedFlags (S.p_2.D): keeps the forced bit and turns "same" into "unknown" for a restart. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = S.p_2.D(flags)
}
