// Stand-in for a library internal that only a library case of app.dispatch2.SwitchFunction uses: an unidentified cache with a dirty flag x.
package n4

class e_2 {
    @JvmField var x: Boolean = false
}
