// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: Format.
package app.player

class TrackFormat
