// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: MediaPeriodId.
package app.source

class PeriodId(@JvmField val uid: Any?, @JvmField val adGroupIndex: Int = -1) {
    fun isAd(): Boolean = adGroupIndex != -1
    override fun equals(other: Any?): Boolean = other is PeriodId && other.uid == uid && other.adGroupIndex == adGroupIndex
    override fun hashCode(): Int = (uid?.hashCode() ?: 0) * 31 + adGroupIndex
}
