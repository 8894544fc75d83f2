// Stand-in for androidx.collection's MutableScatterSet as the Compose runtime reads it: a = metadata,
// b = elements, a(element) adds one.
package s

open class J_2 {
    @JvmField var a: LongArray = LongArray(0)
    @JvmField var b: Array<Any?> = arrayOfNulls(0)
    val added: MutableList<Any?> = ArrayList()

    fun a(element: Any?) {
        added.add(element)
    }
}
