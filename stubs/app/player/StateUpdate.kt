// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: a state-update function of the background-thread state holder.
package app.player

fun interface StateUpdate {
    fun apply(value: Any?): Any?
}
