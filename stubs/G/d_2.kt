// Stand-in for a foundation lazy-layout internal holding a releasable handle (A; b() releases it).
package G

open class d_2 {
    @JvmField var A: Handle? = null

    open class Handle {
        open fun b() {}
    }
}
