// Stand-in for an unidentified library helper (DispatchRunnable case 27) that fills a LongSparseArray.
package app.support

import android.util.LongSparseArray

object SparseArrays {
    @JvmStatic
    fun fill(owner: app.sparse.SparseArrayOwner, array: LongSparseArray<Any>) {}
}
