// Stands for kotlin.collections listOf / arrayListOf.
package app.webview3

object ListFactory {
    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = kotlin.collections.listOf(*elements)

    @JvmStatic
    fun <T> arrayListOf(vararg elements: T): ArrayList<T> = kotlin.collections.arrayListOf(*elements)
}
