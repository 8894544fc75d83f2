// Stand-in for a compose-ui layout internal (androidx.compose.ui.layout.Placeable).
package H0

open class V_2
