// Binding: node.UiNodeCompanion is androidx.compose.ui.node.ComposeUiNode.Companion (the node factory
// and setters that Layout's inline body uses; @PublishedApi in compose-ui, hence the suppression).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package node

import androidx.compose.ui.node.ComposeUiNode

object UiNodeCompanion {
    @JvmField val factory: () -> Any = ComposeUiNode.Constructor
    @JvmField val setMeasurePolicy: Function2<*, *, *> = ComposeUiNode.SetMeasurePolicy
    @JvmField val setLocals: Function2<*, *, *> = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setKeyHash: Function2<*, *, *> = ComposeUiNode.SetCompositeKeyHash
    @JvmField val setModifier: Function2<*, *, *> = ComposeUiNode.SetModifier
    @JvmField val keyHashApplier: Function1<*, *> = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
}
