// Stand-in for a library internal that only a library case of app.dispatch2.SwitchFunction uses: an unidentified callback taking a nullable Int (g).
package Z

open class k {
    open fun g(value: Int?) {}
}
