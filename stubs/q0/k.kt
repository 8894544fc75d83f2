// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: Path() (a makes a new path).
package q0

object k {
    @JvmStatic
    fun a(): i_2 = i_2()
}
