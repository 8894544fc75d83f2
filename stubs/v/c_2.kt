// Stand-in for compose-ui Density as a library lambda reads it (d() = density).
package v

open class c_2 {
    fun d(): Any = 1f
}
