// Stand-in for the holder of a ScrollScope in foundation's animateScrollBy internals.
package pager

class ScrollDelegate(@JvmField var scope: Any?)
