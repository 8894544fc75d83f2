// Stand-in for compose-runtime's internal list of pending node lifecycle callbacks.
package changes

class CallbackList {
    private val items = ArrayList<Any?>()
    fun add(value: Any?): Boolean = items.add(value)
}
