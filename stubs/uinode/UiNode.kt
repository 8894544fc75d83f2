// Stands for androidx.compose.ui.node.ComposeUiNode (its Companion holds the node setters; see UiNodeSetters).
package uinode

class UiNode {
    companion object
}
