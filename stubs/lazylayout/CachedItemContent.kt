// Stand-in for LazyLayoutItemContentFactory.CachedItemContent (internal).
package lazylayout

class CachedItemContent(@JvmField var lastKnownIndex: Int, @JvmField val key: Any?)
