// Stand-in for androidx.compose.foundation.lazy.grid.GridItemSpan (internal constructor): a span of cells.
package grid

class SpanSize(@JvmField val span: Int)
