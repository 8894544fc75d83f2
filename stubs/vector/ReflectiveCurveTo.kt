// Binding: vector.ReflectiveCurveTo is androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo.
package vector

typealias ReflectiveCurveTo = androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo
