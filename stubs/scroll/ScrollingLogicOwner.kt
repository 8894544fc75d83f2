// Stand-in for the node that owns a ScrollingLogic (foundation's ScrollableNode, internal).
package scroll

class ScrollingLogicOwner(@JvmField val logic: ScrollingLogic)
