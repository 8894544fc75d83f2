package app.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bridge.WebAppController
import com.evrodex.R
import composeinterop.callComposable

// The splash screen's logo and video pieces in the compiled-Compose form its callers use
// (app.webview2.SplashContent cases 14 and 15): they run MainScreenRouter's composables through the
// caller's composer.

/** The bundled splash logo (R.drawable.splash_logo), 200dp. */
fun LogoLoader(host: WebAppController, composer: Composer, changed: Int) {
    callComposable(composer) { MainScreenRouter.showSplashImage(host, R.drawable.splash_logo, Modifier.size(200.dp)) }
}

/** The bundled splash video (assets/splash_video.mp4) at 9:16. */
fun VideoLoader(host: WebAppController, composer: Composer, changed: Int) {
    callComposable(composer) { MainScreenRouter.playVideo("splash_video.mp4", host, 0.5625f, true) }
}
