// Stand-in for a library internal that only a library case of app.dispatch2.SwitchFunction uses: SnapshotStateObserver (g its lock, i its current ObservedScopeMap).
package h0

class s_2(@JvmField val onChangedExecutor: Any?) {
    @JvmField val g: Any = Any()
    @JvmField var i: ScopeMap? = null

    /** ObservedScopeMap: b current scope, c its values, d the current token, f the scope-to-values map. */
    class ScopeMap {
        @JvmField var b: Any? = null
        @JvmField var c: s.D_2? = null
        @JvmField var d: Int = 0
        @JvmField val f: ScopeValues = ScopeValues()

        fun b(value: Any?, token: Int, scope: Any, values: s.D_2) {}
    }

    class ScopeValues {
        private val map = HashMap<Any, s.D_2>()
        fun m(scope: Any, values: s.D_2) { map[scope] = values }
    }
}
