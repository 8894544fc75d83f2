// Stand-in for the lazy layout's internal LazyLayoutItemContentFactory.
package lazylayout

class ItemContentFactory(@JvmField val itemProvider: Function0<*>, @JvmField val stateHolder: Any?)
