// Stand-in for a foundation internal value (a: the current sheet value).
package G

open class g0_2 {
    @JvmField var a: Any? = null
}
