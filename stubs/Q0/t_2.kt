// Stand-in for compose-ui SemanticsProperties (u = the traversal-index key).
package Q0

object t_2 {
    @JvmField val u: Any = Any()
}
