// Stand-in for a compose-ui semantics internal (SemanticsPropertyReceiver / SemanticsConfiguration):
// d(key, value) sets one semantics property. Only library code (a bottom sheet's scrim) uses it.
package Q0

open class x_2 {
    val values: MutableMap<Any?, Any?> = HashMap()

    fun d(key: Any?, value: Any?) {
        values[key] = value
    }
}
