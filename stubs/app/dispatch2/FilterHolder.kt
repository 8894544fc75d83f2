// Stand-in for a library internal that only a library case of app.dispatch2.SwitchFunction uses: an unidentified filter whose parent decides what is accepted.
package app.dispatch2

class FilterHolder(@JvmField val parent: Filter?) {
    fun interface Filter {
        fun accepts(value: Any?): Boolean
    }
}
