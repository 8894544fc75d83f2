// Stands for kotlin.collections.CollectionsKt's firstOrNull(List) and toList(Iterable): a real object for Java callers.
package collections

object ListExtensions {
    @JvmStatic
    fun firstOrNull(list: List<*>): Any? = list.firstOrNull()

    @JvmStatic
    fun toList(items: Iterable<*>): List<*> = items.toList()
}
