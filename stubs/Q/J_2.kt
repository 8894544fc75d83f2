// Stand-in for a material3 internal coroutine body (a launched animation): it does nothing.
package Q

class J_2(@JvmField val point: Any?, @JvmField val logger: Any?, continuation: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
