// Binding: color.SolidColor is androidx.compose.ui.graphics.SolidColor.
package color

typealias SolidColor = androidx.compose.ui.graphics.SolidColor
