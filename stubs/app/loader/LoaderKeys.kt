// Stand-in for a Coil 3 internal (Coil 3 is not on the class path) that only app/timescale uses: the Extras key of memoryCacheMaxSizePercentWhileInBackground.
package app.loader

object LoaderKeys {
    @JvmField val cacheScale: Any = "coil#memoryCacheMaxSizePercentWhileInBackground"
}
