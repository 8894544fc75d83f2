/*
 * Pairs the measuring scope, kept as its Density, with the packed Long constraints of one measure
 * pass. It gives the pair value equality: two instances match when their densities are equal and
 * Constraints.areEqual holds for their constraints.
 */
package app.ui.compose

import measure.SubcomposeScope
import unit.Constraints
class BoxConstraintsScope(measureScope: SubcomposeScope, @JvmField val constraints: Long) {
    @JvmField
    val density: androidx.compose.ui.unit.Density = measureScope

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is BoxConstraintsScope) {
                if (density == other.density && Constraints.areEqual(constraints, other.constraints)) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * Combines the density hash times 31 with the Long's hash, using the same two fields as
     * equals.
     */
    override fun hashCode(): Int {
        val result = density.hashCode() * 31
        return constraints.hashCode() + result
    }

    override fun toString(): String {
        return "BoxWithConstraintsScopeImpl(density=" + density + ", constraints=" + Constraints.asString(constraints) + ")"
    }
}
