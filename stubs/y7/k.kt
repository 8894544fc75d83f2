// Stand-in for a library internal that only a library case of app.dispatch2.SwitchFunction uses: an unidentified tap target (e sets its flag).
package y7

open class k {
    open fun e(value: Boolean) {}
}
