// Stand-in for a compose-ui layout internal whose w() gives the updated bounds (b).
package A6

open class i_2 {
    fun w(): Bounds = Bounds(null)

    class Bounds(@JvmField val b: Any?)
}
