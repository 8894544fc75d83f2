package app.ui2

import android.view.SurfaceHolder
import androidx.media3.exoplayer.ExoPlayer

/**
 * A null player turns every callback into a no-op.
 */
internal class PlayerSurfaceCallback(private val player: ExoPlayer?) : SurfaceHolder.Callback {

    /**
     * Playback is requested only after a surface exists to render into.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {

        // 1. Surface created, attach it to the player
        player?.setVideoSurfaceHolder(holder)

        // 2. Actually start playback
        player?.playWhenReady = true
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Surface changed, update player if needed
        player?.setVideoSurfaceHolder(holder)
    }

    /**
     * Detaching here stops the player from rendering into a surface that is going away.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {

        // 3. Surface was destroyed, detach it from the player
        player?.clearVideoSurfaceHolder(holder)
    }
}
