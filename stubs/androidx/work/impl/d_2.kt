// Stands for an outlined Compose helper (not WorkManager): the key-hash step of an inlined Layout,
// y(hash, composer, setKeyHash, composer, initNode) = set the composite key hash, then Updater.init.
package androidx.work.impl

import androidx.compose.runtime.Composer
import runtime.ComposeUpdater

object d_2 {
    @JvmStatic
    fun y(hash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, composer2: Composer, initNode: Function1<*, *>) {
        ComposeUpdater.set(composer, setKeyHash, hash)
        ComposeUpdater.applyBlock(composer2, initNode)
    }
}
