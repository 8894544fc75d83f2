// Stands for androidx.compose.runtime.Updater (an inline class Java cannot call): a real object,
// since Java callers name it.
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
}
