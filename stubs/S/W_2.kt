// Stand-in for a Compose runtime internal (a scope map): d = its list, c = the key map (g(key) = value),
// e = the collector (a(value) adds one).
package S

open class W_2 {
    @JvmField val d: MutableList<Any?> = ArrayList()
    @JvmField val c: KeyMap = KeyMap()
    @JvmField val e: Collector = Collector()

    class KeyMap {
        val map: MutableMap<Any?, Any?> = HashMap()
        fun g(key: Any?): Any? = map[key]
    }

    class Collector {
        val items: MutableList<Any?> = ArrayList()
        fun a(value: Any?) {
            items.add(value)
        }
    }
}
