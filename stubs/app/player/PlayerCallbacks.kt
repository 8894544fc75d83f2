// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: ExoPlayerImpl.ComponentListener's link to its player.
package app.player

class PlayerCallbacks(@JvmField val player: PlayerImpl)
