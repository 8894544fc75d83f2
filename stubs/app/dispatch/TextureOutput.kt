// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: SphericalGLSurfaceView (surface texture, surface, listeners).
package app.dispatch

import android.graphics.SurfaceTexture
import android.view.Surface

class TextureOutput {
    @JvmField var surfaceTexture: SurfaceTexture? = null
    @JvmField var surface: Surface? = null
    @JvmField val listeners: Any = java.util.concurrent.CopyOnWriteArrayList<app.player.PlayerCallbacks>()
}
