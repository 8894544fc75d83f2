// Stand-in for the lazy grid's internal LazyGridSlots(sizes, positions).
package lazygrid

class GridSlots(@JvmField val sizes: IntArray, @JvmField val positions: IntArray)
