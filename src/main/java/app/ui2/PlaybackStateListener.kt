package app.ui2

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import app.bridge.WebAppController

internal class PlaybackStateListener(
    private val isVideoReady: MutableState<Boolean>,
    private val playbackMode: String,
    private val dataObject: WebAppController
) : Player.Listener {

    /**
     * Only "ONE_TIME" leaves on end; in other modes the ended video stays on screen.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {

      // Exceptions, including from routing, are printed and swallowed so the player's listener
      // dispatch carries on.
      try {
          // Check whether video is ready to play or not
          if (playbackState == Player.STATE_READY) {
              // The flag is only ever set to true here, so it stays true through later buffering.
              isVideoReady.value = true
          }
          // Check whether video has ended or not.
          if (playbackState == Player.STATE_ENDED) {

              // Handle the video end state based on the playback mode
              if (playbackMode == "ONE_TIME") {

                  // Video has ended, leave for the start screen
                  routeToStartScreen(dataObject)
              }
          }
      } catch (e: Exception) {
          e.printStackTrace()
      }
    }
}
