// Stand-in for the Compose runtime Recomposer as its runner-job completion reads it: c = state lock,
// e = close cause, u = the state flow (h(expect, value) sets it).
package S

open class y0_2 {
    @JvmField val c: Any = Any()
    @JvmField var e: Throwable? = null
    @JvmField val u: StateCell = StateCell()

    class StateCell {
        var value: Any? = null
        fun h(expect: Any?, newValue: Any?): Boolean {
            value = newValue
            return true
        }
    }
}
