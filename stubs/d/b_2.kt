// Stand-in for an unidentified library state holder whose a(x) registers a callback.
package d

open class b_2 {
    fun a(value: Any?) {}
}
