// Stand-in for a Compose runtime internal (RecomposeScopeImpl): only the members NavHostRoutes case 1 reads.
package S

class p0_2 {
    @JvmField var e: Int = 0
    @JvmField var f: Any? = null
    @JvmField var g: Observer? = null

    /** Stand-in for the scope's observer; k(key) drops one observation. */
    class Observer {
        fun k(key: Any?) {}
    }
}
