// Binding: vector.RelativeReflectiveCurveTo is androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo.
package vector

typealias RelativeReflectiveCurveTo = androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo
