// Stand-in for a material3 internal transition holder (a: its state).
package Q

open class V_2 {
    @JvmField val a: Holder = Holder()

    class Holder {
        var current: Any? = null
        fun setValue(v: Any?) {
            current = v
        }
    }
}
