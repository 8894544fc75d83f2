// Binding: vector.MoveTo is androidx.compose.ui.graphics.vector.PathNode.MoveTo.
package vector

typealias MoveTo = androidx.compose.ui.graphics.vector.PathNode.MoveTo
