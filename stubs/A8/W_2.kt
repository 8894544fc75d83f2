// Stand-in for a merged library lambda (kind, captured list) applied to a semantics receiver.
package A8

class W_2(@JvmField val kind: Int, @JvmField val list: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}
