// Stands for androidx.compose.ui.graphics.drawscope.DrawStyle (Fill or Stroke).
package s0

typealias c_2 = androidx.compose.ui.graphics.drawscope.DrawStyle
