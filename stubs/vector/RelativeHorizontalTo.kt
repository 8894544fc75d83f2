// Binding: vector.RelativeHorizontalTo is androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo.
package vector

typealias RelativeHorizontalTo = androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo
