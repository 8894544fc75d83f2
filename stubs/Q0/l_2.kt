// Stand-in for compose-ui SemanticsActions (b = the OnClick key).
package Q0

object l_2 {
    @JvmField val b: Any = Any()
}
