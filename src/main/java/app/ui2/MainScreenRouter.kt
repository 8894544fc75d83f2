/*
 * Routes the app from its splash screen to the first real screen and draws the splash variants: a
 * bottom sheet, a Lottie loader, a static or remote image, and a looping or one-shot video. Each
 * splash composable sets the system bar colours once when it first appears. The one-shot variants
 * call routeToStartScreen when they finish, and leaveSplash does the same on demand.
 * routeToStartScreen tries its screens in a fixed order: update, passcode, expired environment,
 * onboarding, paywall, then main. Gradient helpers turn CSS-style colour stops, angles and
 * direction keywords into Compose brushes.
 */
package app.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import coil.compose.rememberAsyncImagePainter
import app.bridge.WebAppController
import app.config.EnvironmentType
import app.onboarding.OnboardingPreferences
import app.purchase.shouldShowPaywall
import app.sheet.BrandedSheet
import app.theme.AppTheme
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.evrodex.MainActivity
import com.evrodex.R
import com.evrodex.common_method_util.CommonMethodsUtil
import com.evrodex.core_resources.core_common_methods.setCoreSystemBarsColors
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import kotlinx.coroutines.launch
import composeinterop.callComposable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

object MainScreenRouter {
    @JvmField
    var savedTimestamp: Long = 0L

    @JvmField
    var isFirstRun: Boolean = true

    /** The splash still waits for its timed exit (previewDelayTask clears it when it starts waiting). */
    @JvmField
    var splashEnabled: Boolean = true

    /**
     * Shows the branded bottom sheet only while BrandedSheet.isVisible is true and a config
     * exists. Dismissing the sheet clears that flag, so the next recomposition drops the sheet.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun showBrandedScaffold(activity: MainActivity, dataObject: WebAppController) {
        val showScaffold = BrandedSheet.isVisible.value
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val sheetConfig = BrandedSheet.config

        if (showScaffold && sheetConfig != null) {
            val accentColor = sheetConfig.color
            // Keyed on the colour string, so the parse runs again only when the config colour
            // changes. A null or unparseable colour falls back to the same default blue.
            val parsedColor = remember(accentColor) {
                try {
                    ComposeColor(Color.parseColor(accentColor ?: "#2563EB"))
                } catch (e: Exception) {
                    ComposeColor(Color.parseColor("#2563EB"))
                }
            }

            ModalBottomSheet(
                onDismissRequest = { BrandedSheet.isVisible.value = false },
                sheetState = sheetState,
                properties = ModalBottomSheetProperties()
            ) {
                BrandedSheetContent(parsedColor, sheetConfig, dataObject, activity)
            }
        }
    }

    /**
     * Hosts a Lottie view inside Compose. In "ONE_TIME" mode it routes onward once the animation
     * ends. "DEFAULT" loops forever, and other or missing modes play once without routing from
     * here.
     */
    @JvmStatic
    @Composable
    fun showLottieLoader(
        dataObject: WebAppController,
    ) {
        val isFinished = remember { mutableStateOf(false) }
        val playMode =
            if (CommonMethodsUtil.livePreviewActivityVisibleState) "DEFAULT"
            else dataObject.appConfig.splashScreen?.playMode

        LaunchedEffect(Unit) {
            applySystemBarsColors(dataObject)
        }

        val context = LocalContext.current
        // The layout is inflated once and kept across recompositions. It must contain the
        // lottie_animation view, or the !! on the next lookup throws.
        val rootView = remember {
            LayoutInflater.from(context).inflate(R.layout.lottie_loader_view, null, false)
        }
        val animationView = remember {
            rootView.findViewById<LottieAnimationView>(R.id.lottie_animation)!!
        }
        val lastProgress = remember { mutableStateOf(0.0f) }
        val lastTimestamp = remember { mutableStateOf<Long?>(null) }
        val tracker = remember { SplashAnimationTracker() }

        AndroidView(
            factory = {
                animationView.repeatCount =
                    if (playMode == "DEFAULT") LottieDrawable.INFINITE else 0
                animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Writing this state re-runs the AndroidView update block, because that
                        // block reads isFinished. That re-run is what triggers the route.
                        isFinished.value = true
                    }
                })
                rootView
            },
            modifier = Modifier.fillMaxSize(),
            update = {
                if (lastTimestamp.value == null) {
                    lastTimestamp.value = System.currentTimeMillis()
                }
                lastProgress.value = animationView.progress
                if (isFinished.value && playMode == "ONE_TIME") {
                    routeToStartScreen(dataObject)
                }
            }
        )
    }

    /**
     * Outside live preview it draws the bundled image resource. In live preview it loads the
     * configured remote URL instead, and the bundled image is never drawn there.
     */
    @JvmStatic
    @Composable
    fun showSplashImage(
        dataObject: WebAppController,
        imageRes: Int,
        modifier: Modifier
    ) {
        LaunchedEffect(true) {
            applySystemBarsColors(dataObject)
        }
        if (CommonMethodsUtil.livePreviewActivityVisibleState) {
            val usePlaceholder = dataObject.appConfig.splashScreen?.logoUrl.isNullOrEmpty()
                    && dataObject.appConfig.splashScreen?.imageUrl.isNullOrEmpty()

            if (!usePlaceholder) {
                // "WITH_LOGO" shows the logo URL at the caller's size. Any other type shows the
                // full image URL stretched to fill the screen.
                val splashUrl = if (dataObject.appConfig.splashScreen?.type == "WITH_LOGO") {
                    dataObject.appConfig.splashScreen?.logoUrl ?: ""
                } else {
                    dataObject.appConfig.splashScreen?.imageUrl ?: ""
                }

                Image(
                    painter = rememberAsyncImagePainter(splashUrl),
                    contentDescription = "splash screen image",
                    modifier = if (dataObject.appConfig.splashScreen?.type != "WITH_LOGO") Modifier.fillMaxSize() else
                        modifier,
                    contentScale = ContentScale.Fit
                )
                // Returning here keeps the preview from falling through to the bundled-image
                // branch below.
                return
            }
        }

        if (!CommonMethodsUtil.livePreviewActivityVisibleState) {
            Image(
                painter = X3.v_2.f(imageRes),
                contentDescription = null,
                modifier = modifier,
                contentScale = ContentScale.Fit
            )
        }
    }

    /**
     * The composable is skipped before any player is built when the URL fails its check. For a
     * remote source that means null, blank, or not http/https. For a bundled source it means null.
     */
    @JvmStatic
    @Composable
    fun playVideo(
        videoUrl: String?,
        mainScreenObjects: WebAppController,
        scale: Float,
        bundled: Boolean
    ) {
        // Live preview forces "DEFAULT", which means loop.
        val playMode =
            if (CommonMethodsUtil.livePreviewActivityVisibleState) "DEFAULT"
            else mainScreenObjects.appConfig.splashScreen?.playMode

        // bundled picks the source kind. False means a remote http(s) URL is
        // required. True means videoUrl is an asset path.
        if (!bundled) {
            if (videoUrl == null || videoUrl.isBlank() ||
                !videoUrl.startsWith("https://", ignoreCase = true) &&
                !videoUrl.startsWith("http://", ignoreCase = true)
            ) return
        } else {
            if (videoUrl == null) return
        }

        LaunchedEffect(true) {
            applySystemBarsColors(mainScreenObjects)
        }

        // Bundled videos are loaded from the app's assets
        val resolvedVideoUrl = if (bundled) "asset:///$videoUrl" else videoUrl

        val context = LocalContext.current
        // Stays false until the player reports STATE_READY. Until then the PlayerView is not
        // added, so nothing blank is shown while the video buffers.
        val showVideo = remember(videoUrl) { mutableStateOf(false) }

        // One player is kept per videoUrl. A new URL builds a new player, and the DisposableEffect
        // below releases the old one. If building fails, the result is null and the video is never
        // shown.
        val player = remember(videoUrl) {
            try {
                val exo = ExoPlayer.Builder(context).build()
                val finalUri: Uri? = try {
                    // An https URL is played as given, even when bundled is true.
                    if (videoUrl.startsWith("https://", ignoreCase = true)) Uri.parse(videoUrl)
                    else Uri.parse(resolvedVideoUrl)
                } catch (e: Exception) {
                    null
                }
                // With no parsable URI the player gets no media, so it never reaches READY and the
                // video stays hidden.
                if (finalUri != null) {
                    exo.setMediaItem(MediaItem.fromUri(finalUri))
                    exo.prepare()
                    exo.playWhenReady = true
                }
                // REPEAT_MODE_ONE loops the item, so STATE_ENDED is not reached and "DEFAULT"
                // playback never routes onward. With REPEAT_MODE_OFF the end of playback fires the
                // route below.
                exo.repeatMode =
                    when (playMode) {
                        "DEFAULT" -> Player.REPEAT_MODE_ONE
                        "ONE_TIME" -> Player.REPEAT_MODE_OFF
                        else -> Player.REPEAT_MODE_OFF
                    }
                exo.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState == Player.STATE_READY) {
                            showVideo.value = true
                        }
                        if (playbackState == Player.STATE_ENDED && playMode == "ONE_TIME") {
                            routeToStartScreen(mainScreenObjects)
                        }
                    }
                })
                exo
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // Has the same key as the remembered player. This way, each player built for a URL is
        // released when the URL changes or the composable leaves the screen.
        DisposableEffect(videoUrl) {
            onDispose {
                player?.release()
            }
        }

        if (showVideo.value) {
            Box(Modifier.fillMaxSize()) {
                // The scale is applied to the whole view, so values above 1 crop the video at the
                // screen edges.
                AndroidView(
                    factory = {
                        PlayerView(it).apply {
                            this.player = player
                            useController = false
                        }
                    },
                    modifier = Modifier.fillMaxSize().scale(scale)
                )
            }
        }
    }

    @JvmStatic
    @Composable
    fun showContent(mainScreenObjects: WebAppController) {
        AppTheme {
            MainScreenContent(mainScreenObjects)
        }
    }

    /**
     * With custom bars on, the status and navigation bars each use their own colour, defaulting to
     * white. Otherwise both use the splash bar colour, also white when missing. Light icons
     * default to false.
     */
    @JvmStatic
    fun applySystemBarsColors(dataObject: WebAppController) {
        val statusBarColor = if (dataObject.appConfig.useCustomSystemBars == true) { dataObject.appConfig.statusBarColor ?: "#FFFFFF" }
        else dataObject.appConfig.splashScreen?.barColor ?: "#FFFFFF"
        val navigationBarColor = if (dataObject.appConfig.useCustomSystemBars == true) { dataObject.appConfig.navigationBarColor ?: "#FFFFFF" }
        else dataObject.appConfig.splashScreen?.barColor ?: "#FFFFFF"

        setCoreSystemBarsColors(dataObject.hostActivity, statusBarColor, navigationBarColor, dataObject.appConfig.lightSystemBarIcons ?: false)
    }

    /**
     * Applies the bar colours in a coroutine on the host activity's lifecycle scope. That scope
     * runs on the main thread and is cancelled with the activity. The try only guards the launch
     * call itself.
     */
    @JvmStatic
    fun runStartupTasks(dataObject: WebAppController) {
        try {
            dataObject.hostActivity.lifecycleScope.launch {
                applySystemBarsColors(dataObject)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resolves CSS-style colour stops, where a position may be missing, into sorted (position,
     * colour) pairs that span 0 to 1. For example, positions [null, null, 0.8, null] become [0,
     * 0.4, 0.8, 1]. A single stop with no position becomes [(0, c), (1, c)].
     */
    @JvmStatic
    fun computeGradientStops(
        stops: ArrayList<Pair<ComposeColor, Float?>>
    ): List<Pair<Float, ComposeColor>> {
        if (stops.isEmpty()) return emptyList()

        val colors = stops.map { it.first }

        var explicitPositions = Array(stops.size) { stops[it].second }

        // Pinning both ends first guarantees that every run of nulls has a known value on both
        // sides. The inner loop always stops at or before the last index, which is no longer null.
        if (explicitPositions.firstOrNull() == null) explicitPositions[0] = 0f
        if (explicitPositions.lastOrNull() == null) explicitPositions[explicitPositions.size - 1] = 1f

        // Fill runs of missing positions by linear interpolation between their known neighbours
        var i = 1
        while (i < explicitPositions.size - 1) {
            if (explicitPositions[i] == null) {
                val startIndex = i
                while (i < explicitPositions.size && explicitPositions[i] == null) {
                    i++
                }
                val endIndex = i

                val startVal = explicitPositions[startIndex - 1]!!
                val endVal = explicitPositions[endIndex]!!
                // The divisor is the gap count, one more than the missing run. In the example
                // above, start 0, end 0.8 and count 2 give 0.8 × 1 / 2 = 0.4.
                val count = endIndex - startIndex + 1

                for (j in startIndex until endIndex) {
                    explicitPositions[j] = (endVal - startVal) * (j - startIndex + 1) / count + startVal
                }
            } else {
                i++
            }
        }

        // Positions must never decrease
        for (k in 1 until explicitPositions.size) {
            // Each position that falls behind is raised to the one before it. For example, [0.2,
            // 0.1] becomes [0.2, 0.2], which gives a hard colour edge instead of a reversed
            // gradient.
            if (explicitPositions[k]!! < explicitPositions[k - 1]!!) {
                explicitPositions[k] = explicitPositions[k - 1]
            }
        }
        val p = ArrayList<Pair<Float, ComposeColor>>()

        val first = explicitPositions[0]!!
        // A first stop after 0 is padded with its own colour from 0. For example, [0.2, 0.2] gives
        // [(0, c0), (0.2, c0), (0.2, c1)], and the last-stop padding then adds (1, c1).
        if (first > 0f) {
            p.add(Pair(0f, colors[0]))
        }

        for (k in explicitPositions.indices) {
            p.add(Pair(explicitPositions[k]!!, colors[k]))
        }

        val last = explicitPositions.last()!!
        if (last < 1f) {
            p.add(Pair(1f, colors.last()))
        }

        return p
    }

    /**
     * Tells whether a gradient's leading argument is a direction or shape rather than a colour.
     * For linear, "45deg" or "to right" pass and "red" does not. For radial, "circle at center" or
     * "farthest-corner" pass.
     */
    @JvmStatic
    fun isValidGradientSyntax(gradient: String, type: GradientType): Boolean {
        val lowerGradient = gradient.lowercase(Locale.ROOT).trim()
        return if (type == GradientType.LINEAR) {
            lowerGradient.endsWith("deg") || lowerGradient.endsWith("turn")
                    || lowerGradient.endsWith("grad") || lowerGradient.startsWith("to ")
        } else {
            lowerGradient.startsWith("circle")
                    || lowerGradient.startsWith("ellipse")
                    || lowerGradient.startsWith("at ")
                    || lowerGradient.contains(" at ")
                    || lowerGradient.contains("closest-")
                    || lowerGradient.contains("farthest-")
        }
    }

    /**
     * Other examples: "75%" gives 0.75 and "1" stays 1, since only values above 1 are divided.
     * "150%" gives 1.5, because nothing here clamps the result.
     */
    @JvmStatic
    fun parsePercentage(input: String): Float? {
        // "50%", "50" and "0.5" give 0.5. Text that is not a number gives null.
        val trimmed = input.replace("%", "").trim()
        // Check if it's a valid number
        return trimmed.toFloatOrNull()?.takeIf { input.contains("%") }?.div(100f)
            ?: trimmed.toFloatOrNull()?.let { if (it > 1f) it / 100f else it } // If it's > 1, assume 0-100 range
    }

    /**
     * Returns null instead of throwing for text that Color.parseColor rejects.
     */
    @JvmStatic
    fun parseColorOrNull(input: String): ComposeColor? {
        return try {
            val trimmed = input.trim()
            // #RRGGBBAA is turned into #AARRGGBB for Color.parseColor
            val normalizedHex = if (trimmed.startsWith("#") && trimmed.length == 9) {
                "#${trimmed.substring(7, 9)}${trimmed.substring(1, 7)}"
            } else trimmed
            // Example: "#11223380" is rearranged to "#80112233" before parsing. Six-digit and
            // named colours are passed through unchanged.
            ComposeColor(Color.parseColor(normalizedHex))
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Outside live preview it acts only while the splash route is current, so calls made after the
     * app has already left the splash do nothing. Live preview always routes.
     */
    @JvmStatic
    fun leaveSplash(dataObject: WebAppController) {
        if (!CommonMethodsUtil.livePreviewActivityVisibleState) {
            val currentRoute = dataObject.navController?.currentBackStackEntry?.destination?.route
            if (currentRoute != "splashScreen") {
                return
            }
        }
        try {
            val activity = dataObject.contextActivity
            activity.lifecycleScope.launch {
                // This is checked inside the coroutine, so an activity that began finishing after
                // the call was made is not navigated.
                if (!activity.isFinishing) {
                    routeToStartScreen(dataObject)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Picks the first screen after the splash in a fixed priority order. Each earlier screen
     * returns before the later checks run. It calls navigate with !!, so the chosen nav controller
     * must exist when any branch navigates.
     */
    @JvmStatic
    fun routeToStartScreen(mainScreenObjects: WebAppController) {
        val navController =
            if (CommonMethodsUtil.livePreviewActivityVisibleState) mainScreenObjects.livePreviewNavController ?: mainScreenObjects.navController
            else {
                mainScreenObjects.navController
            }

        if (mainScreenObjects.appConfig.inAppUpdate?.settings != null && mainScreenObjects.appConfig.inAppUpdate?.settings?.enabled == true) {
            val currentRoute =
                navController?.currentBackStackEntry?.destination?.route
            // The current-route check stops the update screen from being pushed again when routing
            // runs while it is already showing.
            if (currentRoute != "inAppUpdateScreen" && mainScreenObjects.appUpdateState.isUpdateAvailable.value) {
                navController!!.navigate("inAppUpdateScreen")
                return
            }
        }

        if (mainScreenObjects.appConfig.passcode?.settings != null && mainScreenObjects.passcodeManager != null) {
            val currentRoute =
                navController?.currentBackStackEntry?.destination?.route
            // The passcode screen is skipped in live preview.
            if (currentRoute != "passcodeScreen" && CommonMethodsUtil.livePreviewActivityVisibleState.not()) {
                navController!!.navigate("passcodeScreen")
                return
            }
        }

        val environment = mainScreenObjects.appConfig.environment
        val expiresAt = environment?.expiresAt
        // An environment counts as expired only when it is not production and today, in the device
        // zone, is strictly after the expiry instant's date. The expiry day itself still passes.
        // An unparseable expiry is treated as not expired.
        val showEnvErrorScreen =
            !expiresAt.isNullOrBlank() &&
                    environment.type != EnvironmentType.PRODUCTION &&
                    try {
                        LocalDate.now().isAfter(
                            Instant.parse(expiresAt).atZone(ZoneId.systemDefault())
                                .toLocalDate()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }

        if (showEnvErrorScreen) {
            mainScreenObjects.navController?.navigate("envErrorScreen")
            return
        }
        val dataPreferences = OnboardingPreferences(mainScreenObjects.contextActivity)
        // In live preview, onboarding shows at most once per session, tracked by a shared flag
        // instead of the stored preferences.
        val isOnboardingRequired = if (CommonMethodsUtil.livePreviewActivityVisibleState) {
            val showOnboardingScreen =
                mainScreenObjects.appConfig.onboarding?.settings?.enabled == true
            if (showOnboardingScreen && mainScreenObjects.appConfig.onboarding != null && !CommonMethodsUtil.livePreviewOnboardingShownInSession) {
                CommonMethodsUtil.livePreviewOnboardingShownInSession = true
                true
            } else {
                false
            }
        } else {
            val canShowOnUpdate = mainScreenObjects.appConfig.onboarding?.settings?.enabled ?: false
            if (canShowOnUpdate && mainScreenObjects.appConfig.onboarding != null) {
                val hasValidCriteria =
                    mainScreenObjects.appConfig.onboarding?.settings?.showEveryLaunch == true
                            || dataPreferences.shouldShow(
                        mainScreenObjects.appConfig.onboarding?.settings?.intervalDays,
                        mainScreenObjects.appConfig.onboarding?.settings?.version
                    )
                            || (mainScreenObjects.appConfig.onboarding?.settings?.showOnAppUpdate == true
                            && dataPreferences.shouldShow(
                        mainScreenObjects.appConfig.onboarding?.settings?.intervalDays,
                        mainScreenObjects.appConfig.onboarding?.settings?.version
                    ))
                // The stored values are what later shouldShow calls compare against. The
                // last-shown value is a whole day count, milliseconds since the epoch divided by
                // 86,400,000 ms per day.
                if (hasValidCriteria) {
                    dataPreferences.preferences.edit()
                        .putBoolean(
                            "showOnAppUpdate",
                            mainScreenObjects.appConfig.onboarding?.settings?.showOnAppUpdate ?: false
                        )
                        .putInt(
                            "versionCode",
                            dataPreferences.currentVersionCode()
                        )
                        .putInt(
                            "version",
                            mainScreenObjects.appConfig.onboarding?.settings?.version ?: 1
                        )
                        .putInt(
                            "lastShowTimeStamp",
                            (System.currentTimeMillis() / 86400000).toInt()
                        )
                        .apply()

                    true
                } else {
                    false
                }
            } else {
                false
            }
        }

        if (isOnboardingRequired) {
            navController!!.navigate("onboardingScreen")
        } else if (shouldShowPaywall(mainScreenObjects)) {
            // The paywall: the purchase check stays in force until billing reports a purchase.
            navController!!.navigate("iapScreen")
        } else {
            val currentRoute =
                navController?.currentBackStackEntry?.destination?.route
            // Navigating to main is skipped when it is already current, so repeated routing
            // neither stacks a second main screen nor re-fires the ready callback.
            if (currentRoute != "mainScreen") {
                if (mainScreenObjects.appConfig.postLaunchActionEnabled == true) {
                    // Posting with zero delay runs the callback on a later pass of the main
                    // looper, after the navigate call below has returned.
                    Handler(Looper.getMainLooper()).postDelayed({
                        mainScreenObjects.onMainScreenReady()
                    }, 0L)
                }
                navController!!.navigate("mainScreen")
            }
        }
    }

    // ---- The compiled-Compose call forms (restart lambdas call these with a composer) ----

    @JvmStatic
    @JvmName("showContentCompiled")
    fun showContent(host: WebAppController, composer: Composer, changed: Int) =
        callComposable(composer) { showContent(host) }

    /**
     * Forwards the host's activity as well as the host, matching the two-argument composable.
     */
    @JvmStatic
    @JvmName("showBrandedScaffoldCompiled")
    fun showBrandedScaffold(host: WebAppController, composer: Composer, changed: Int) =
        callComposable(composer) { showBrandedScaffold(host.activity, host) }

    @JvmStatic
    @JvmName("showLottieLoaderCompiled")
    fun showLottieLoader(host: WebAppController, composer: Composer, changed: Int) =
        callComposable(composer) { showLottieLoader(host) }

    /** The splash image with the bundled placeholder (R.drawable.image_placeholder) at full size. */
    @JvmStatic
    @JvmName("showSplashImageCompiled")
    fun showSplashImage(host: WebAppController, composer: Composer, changed: Int) =
        callComposable(composer) { showSplashImage(host, R.drawable.image_placeholder, Modifier.fillMaxSize()) }

    /** The splash screen itself (the splash route's content): another name of [showContent]. */
    @JvmStatic
    fun renderScreen(host: WebAppController, composer: Composer, changed: Int) =
        showContent(host, composer, changed)

    /**
     * These call forms take a composer like the composable ones, but they forward straight to the
     * plain function.
     */
    @JvmStatic
    fun applySystemBarsColors(host: WebAppController, composer: Composer, changed: Int) =
        applySystemBarsColors(host)

    @JvmStatic
    fun runStartupTasks(host: WebAppController, composer: Composer, changed: Int) =
        runStartupTasks(host)

    @JvmStatic
    fun routeToStartScreen(host: WebAppController, composer: Composer, changed: Int) =
        routeToStartScreen(host)

    /** The CSS angle of a direction keyword ("to right" 90, "to top left" 315); none is "to bottom", 180. */
    @JvmStatic
    fun directionAngle(direction: String): Float {
        // Example: "to bottom right" yields the words {bottom, right}, so x is 90 and the result
        // is 180 − 45 = 135. "to top left" returns −45, the same direction as 315. "to right"
        // returns 90.
        val words = direction.lowercase(Locale.ROOT).removePrefix("to").trim().split(Regex("\\s+")).toSet()
        val x = if ("right" in words) 90f else if ("left" in words) -90f else 0f
        return when {
            "top" in words -> x / 2f
            "bottom" in words -> 180f - x / 2f
            x != 0f -> x
            else -> 180f
        }
    }

    /**
     * A CSS linear gradient at [angleDeg] (0deg points up, 90deg right, clockwise) over the
     * colour stops (position 0..1, colour), sized to whatever it fills.
     */
    @JvmStatic
    fun angledGradient(angleDeg: Float, stops: Array<Pair<Float, ComposeColor>>): Brush {
        // The stops are split into parallel colour and position lists, in the shape
        // LinearGradientShader takes.
        val colorStops = stops.map { it.second }
        val positions = stops.map { it.first }
        return object : ShaderBrush() {
            /**
             * The shader is rebuilt for each size it is drawn at. At 90deg on a 200×100 box, dx is
             * 1 and dy is about 0, so half is 100 and the line runs from (0, 50) to (200, 50).
             */
            override fun createShader(size: Size): Shader {
                val rad = Math.toRadians(angleDeg.toDouble())
                val dx = Math.sin(rad).toFloat()
                // The cosine is negated because screen y grows downward. At 0deg, dy is −1, so the
                // gradient runs from the bottom edge up to the top.
                val dy = -Math.cos(rad).toFloat()
                // CSS gradient line length: the box's projection on the direction.
                val half = (Math.abs(size.width * dx) + Math.abs(size.height * dy)) / 2f
                // The line is centred on the box, so each end sits half the projected length from
                // the middle. At 45deg on a 100×100 box, half is about 70.7, and the line runs
                // from (0, 100) to (100, 0), corner to corner.
                val center = Offset(size.width / 2f, size.height / 2f)
                val from = Offset(center.x - dx * half, center.y - dy * half)
                val to = Offset(center.x + dx * half, center.y + dy * half)
                return LinearGradientShader(from, to, colorStops, positions)
            }
        }
    }
}
