// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: PlaylistTimeline (a Timeline made of child timelines).
package app.player

class PlaylistSnapshot(@JvmField val timelines: Array<Any?>) {
    fun isEmpty(): Boolean = timelines.isEmpty()
    fun fillPeriod(uid: Any?, period: PlayerImpl.Period) {}
}
