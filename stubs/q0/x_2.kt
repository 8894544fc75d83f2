// Stands for androidx.compose.ui.graphics.GraphicsContext.
package q0

typealias x_2 = androidx.compose.ui.graphics.GraphicsContext
