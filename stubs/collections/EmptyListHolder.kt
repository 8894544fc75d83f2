// Stands for kotlin.collections.EmptyList (the shared empty list): a real object for Java callers.
package collections

object EmptyListHolder {
    @JvmField
    val INSTANCE: List<Any?> = emptyList()
}
