// Stand-in for the lazy layout's internal LazyLayoutMeasureScopeImpl(factory, subcomposeScope).
package lazylayout

import measure.SubcomposeScope

class LazyMeasureScope(@JvmField val factory: ItemContentFactory, @JvmField val scope: SubcomposeScope)
