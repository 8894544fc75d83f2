// Stand-in for a Compose runtime internal (CompositionImpl): s and v are its observation maps.
package S

class o_2 : l_2() {
    @JvmField val s: ObservationMap = ObservationMap()
    @JvmField val v: ObservationMap = ObservationMap()

    /** recordWriteOf(value) */
    fun z(value: Any?) {}

    /** Stand-in for a scope map; c(key) says whether the key is still observed. */
    class ObservationMap {
        fun c(key: Any?): Boolean = false
    }
}
