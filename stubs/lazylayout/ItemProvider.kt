// Stand-in for androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider as the compiled internals call it.
package lazylayout

interface ItemProvider {
    fun itemCount(): Int
    fun getKey(index: Int): Any
    fun getIndex(key: Any?): Int
}
