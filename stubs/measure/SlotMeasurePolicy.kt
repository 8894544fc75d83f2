// Stand-in for BoxWithConstraints' internal measure policy call (measure(scope, measurables, constraints)).
package measure

interface SlotMeasurePolicy {
    fun measure(scope: SubcomposeScope, measurables: List<Any?>, constraints: Long): Any?
}
