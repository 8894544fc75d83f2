// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: AudioManagerCompat's cached AudioManager.
package app.audio

import android.media.AudioManager

object AudioManagerStore {
    @JvmStatic
    var audioManager: AudioManager? = null
}
