package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.CreationExtras.Key as ExtrasKey

// CreationExtras can't be subclassed outside the library (internal constructor and map), so the
// entries live in the library's own MutableCreationExtras.
public class MutableCreationExtras(initialExtras: CreationExtras) {
    private val map = androidx.lifecycle.viewmodel.MutableCreationExtras(initialExtras)

    /**
     * Entries are copied, so later changes here leave initialExtras unchanged.
     */
    init {
        check(map !== initialExtras) // the library constructor copied the entries
    }

    public constructor(): this(CreationExtras.Empty)

    /**
     * The cast is unchecked; a wrong value type surfaces only at the caller.
     */
    fun <T> get(key: ExtrasKey<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }
}
