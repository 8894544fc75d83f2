// Stand-in for androidx.compose.foundation.lazy.grid.GridCells.Fixed (internal field count).
package lazygrid

class FixedCells(@JvmField val count: Int)
