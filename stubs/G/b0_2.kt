// Stand-in for a Room internal (an invalidation-tracker query holder): o.i(tag) registers a tag.
package G

class b0_2(@JvmField val tableInfo: Any?, @JvmField val columns: Map<*, *>?, @JvmField val fileInfo: Any?) {
    @JvmField val o: Tags = Tags()

    class Tags {
        val tags: MutableSet<Any?> = HashSet()
        fun i(tag: Any?) {
            tags.add(tag)
        }
    }
}
