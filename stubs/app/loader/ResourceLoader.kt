// Stand-in for a Coil 3 internal (Coil 3 is not on the class path) that only app/timescale uses: RealImageLoader (its options' default extras and its memory cache).
package app.loader

class ResourceLoader(@JvmField val options: Options, private val cache: MemoryCache?) {
    fun memoryCache(): MemoryCache? = cache

    class Options(@JvmField val defaults: Defaults)
    class Defaults(@JvmField val extras: Extras)
    class Extras(@JvmField val data: Map<Any?, Any?>)

    class MemoryCache(maxSize: Long) {
        @JvmField val lock: Any = Any()
        @JvmField val settings: Settings = Settings(maxSize)
        @JvmField var currentMaxSize: Long = maxSize

        fun resize(size: Long) {
            currentMaxSize = size
        }
    }

    class Settings(@JvmField val maxSize: Long)
}
