// Stand-in for the lazy layout's measure policy (measure(scope, constraints)); library internal.
package lazylayout

interface LazyMeasurePolicy {
    fun measure(scope: LazyMeasureScope, constraints: Long): Any?
}
