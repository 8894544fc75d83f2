// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: ExoPlayerImpl.ComponentListener.
package app.dispatch

class PlayerEventRelay(@JvmField val callbacks: app.player.PlayerCallbacks)
