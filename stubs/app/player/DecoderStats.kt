// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: DecoderCounters.
package app.player

class DecoderStats
