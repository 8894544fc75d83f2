package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.CreationExtras.Key as ExtrasKey

public class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {
    /**
     * Entries are copied, so later changes here leave initialExtras unchanged.
     */
    init {
        map.putAll(initialExtras.map)
    }

    public constructor(): this(CreationExtras.Empty)

    /**
     * The cast is unchecked; a wrong value type surfaces only at the caller.
     */
    override fun <T> get(key: ExtrasKey<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }
}
