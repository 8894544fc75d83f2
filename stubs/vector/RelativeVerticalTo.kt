// Binding: vector.RelativeVerticalTo is androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo.
package vector

typealias RelativeVerticalTo = androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo
