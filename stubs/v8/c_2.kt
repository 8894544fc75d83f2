// Stand-in for a library internal that only a library case of app.dispatch2.SwitchFunction uses: an unidentified channel closed with h(null).
package v8

open class c_2 {
    open fun h(cause: Throwable?) {}
}
