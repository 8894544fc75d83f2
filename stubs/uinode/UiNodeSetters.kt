// Stands for androidx.compose.ui.node.ComposeUiNode.Companion's Constructor and setters (the same
// binding as node.UiNodeCompanion), as fields Java callers can read.
package uinode

import node.UiNodeCompanion

object UiNodeSetters {
    @JvmField val CONSTRUCTOR: Function0<Any> = UiNodeCompanion.factory
    @JvmField val SET_MEASURE_POLICY: Function2<*, *, *> = UiNodeCompanion.setMeasurePolicy
    @JvmField val SET_LOCAL_MAP: Function2<*, *, *> = UiNodeCompanion.setLocals
    @JvmField val SET_KEY_HASH: Function2<*, *, *> = UiNodeCompanion.setKeyHash
    @JvmField val INIT_NODE: Function1<*, *> = UiNodeCompanion.keyHashApplier
    @JvmField val SET_MODIFIER: Function2<*, *, *> = UiNodeCompanion.setModifier
}
