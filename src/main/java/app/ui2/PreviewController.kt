package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.bridge.WebAppController
import com.evrodex.R
import composeinterop.callComposable

/**
 * The splash helpers under the names the splash screen (SplashContent) uses. They are
 * MainScreenRouter's: the gradient parsing, the image, the video and the Lottie animation.
 */
object PreviewController {
    /** A live-preview visibility check is waiting (LivePreviewVisibilityCheck). */
    @JvmField
    var pending: Boolean = false

    /** The live preview became visible while the splash shows: leave the splash for the start screen. */
    @JvmStatic
    fun handleVisibility(host: WebAppController) {
        MainScreenRouter.leaveSplash(host)
    }

    /** MainScreenRouter.isValidGradientSyntax */
    @JvmStatic
    fun isDirection(token: String, type: GradientType): Boolean = MainScreenRouter.isValidGradientSyntax(token, type)

    /** MainScreenRouter.parseColorOrNull */
    @JvmStatic
    fun parseColor(input: String): Color? = MainScreenRouter.parseColorOrNull(input)

    /** MainScreenRouter.parsePercentage */
    @JvmStatic
    fun parsePosition(input: String): Float? = MainScreenRouter.parsePercentage(input)

    /** MainScreenRouter.computeGradientStops */
    @JvmStatic
    fun normalizeStops(stops: ArrayList<Pair<Color, Float?>>): List<Pair<Float, Color>> =
        MainScreenRouter.computeGradientStops(stops)

    /** The Lottie splash animation (MainScreenRouter.showLottieLoader). */
    @JvmStatic
    fun show(host: WebAppController, composer: Composer, changed: Int) =
        callComposable(composer) { MainScreenRouter.showLottieLoader(host) }

    /** The live-preview overlay's hidden state: nothing is drawn. */
    @JvmStatic
    fun hide(host: WebAppController, composer: Composer, changed: Int) = Unit

    /**
     * The splash image or logo (MainScreenRouter.showSplashImage). An image splash (a type other
     * than DEFAULT) with no "splashimg" drawable shows the plain placeholder (R.drawable.image_placeholder).
     */
    @JvmStatic
    fun showImage(host: WebAppController, imageRes: Int, modifier: Modifier, composer: Composer, changed: Int) {
        val type = host.appConfig.splashScreen?.type
        val res = if (imageRes == 0 && type != null && type != "DEFAULT") R.drawable.image_placeholder else imageRes
        callComposable(composer) { MainScreenRouter.showSplashImage(host, res, modifier) }
    }

    /** The splash video (MainScreenRouter.playVideo). */
    @JvmStatic
    fun playVideo(
        videoUrl: String?,
        host: WebAppController,
        scale: Float,
        bundled: Boolean,
        composer: Composer,
        changed: Int,
    ) = callComposable(composer) { MainScreenRouter.playVideo(videoUrl, host, scale, bundled) }
}
