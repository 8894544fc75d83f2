package app.ui2

import androidx.compose.runtime.State
import app.bridge.WebAppController
import com.evrodex.common_method_util.CommonMethodsUtil
import com.evrodex.core_resources.core_common_methods.setCoreSystemBarsColors
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

// The LaunchedEffect bodies the splash screen (app.webview2.SplashContent case 12) builds. Each is a
// suspend CoroutineScope.() -> Unit in its JVM form, Function2<scope, continuation, result>, and
// runs its suspend body under the continuation it is given. The continuation argument of the
// constructors is the compiled form's and is not used.

/** Runs a suspend body as the coroutine LaunchedEffect starts with (scope, continuation). */
abstract class SplashCoroutine : Function2<Any?, Any?, Any?> {
    protected abstract suspend fun run()

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { run() }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

/** The app's start-up features (appInitCoroutine: OTA config, preview mode, install prompt, ...). */
class AppInitCoroutine(
    @JvmField val host: WebAppController,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : SplashCoroutine() {
    override suspend fun run() {
        // The system back of every screen goes through BackPressHandler from here on.
        app.webbridge.BackNavigation.install(host)
        appInitCoroutine(host)
    }
}

/**
 * Keyed on the web-ready flag: once the flag is true the splash draws nothing, so while the splash
 * route is still current it leaves for the start screen (leaveSplash does nothing elsewhere).
 */
class ReadyStateCoroutine(
    @JvmField val host: WebAppController,
    @JvmField val readyState: State<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : SplashCoroutine() {
    override suspend fun run() {
        if (readyState.value == true) {
            MainScreenRouter.leaveSplash(host)
        }
    }
}

/**
 * How long the splash stays. A Lottie or video splash played ONE_TIME leaves when it ends
 * (showLottieLoader, playVideo), or after 30 s at most; every other splash waits as
 * previewDelayTask says (FIXED_DURATION, JS_TRIGGER, or the page-progress threshold) and then
 * routes.
 */
class StartupCoroutine(
    @JvmField val host: WebAppController,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : SplashCoroutine() {
    override suspend fun run() {
        val splash = host.appConfig.splashScreen
        val livePreview = CommonMethodsUtil.livePreviewActivityVisibleState
        val endsItself = !livePreview &&
                (splash?.type == "MP4" || splash?.type == "WITH_ANIMATION") &&
                splash.playMode == "ONE_TIME"
        if (endsItself) {
            // Should the animation or video never end (a missing or undecodable file), the splash
            // still leaves after a generous wait; leaveSplash does nothing once it has left.
            delay(30_000L)
            MainScreenRouter.leaveSplash(host)
            return
        }
        previewDelayTask(host)
    }
}

/** Live preview: the bars take the splash background colour ("#AARRGGBB"). */
class SplashColorCoroutine(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @JvmField val host: WebAppController,
    @JvmField val color: String
) : SplashCoroutine() {
    override suspend fun run() {
        setCoreSystemBarsColors(host.hostActivity, color, color)
    }
}
