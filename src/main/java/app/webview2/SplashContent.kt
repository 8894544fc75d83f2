/*
 * Turns an integer index into one composable call, so that a single Function2 class can stand in
 * for many composable lambdas that all capture the same WebAppController. Every fixed index except
 * 12 passes the owner to a render function in another class. Index 12 is the one the one-argument
 * constructor picks, and it builds the splash screen inline. It reads the view model's states and
 * the app config, and it starts the init, readiness and startup coroutines. It also chooses a
 * solid or CSS-style gradient background, sets the system bar style, and lays out video, image,
 * logo or animation with optional text until the web view reports ready. Objects reused across
 * calls are read from composer.P and rebuilt and handed to composer.l0 only when the checks before
 * them report true or the slot is Composer.Empty.
 */
package app.webview2

import C.l0_2
import C.t_2
import C.x_2
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import P.k1_2
import S.*
import q0.*
import j0.c
import composeinterop.callComposable
import android.content.res.Configuration
import android.graphics.Color
import androidx.activity.SystemBarStyle
import app.bridge.WebAppController
import app.callbacks.Callback1
import app.config.AppConfig
import app.effects.ControllerEffect
import app.lambdas.StopComparator
import app.navitems.NavItems
import app.ui2.AppInitCoroutine
import app.ui2.GradientType
import app.ui2.MainScreenRouter
import app.ui2.ParsedGradient
import app.ui2.PreviewController
import app.ui2.ReadyStateCoroutine
import app.ui2.SplashColorCoroutine
import app.ui2.StartupCoroutine
import app.viewmodel.MainContent
import app.webview.StatusBarStyleAction
import app.webview3.LayoutVariant
import app.ui2.LogoLoader
import app.webview3.ModifierMaterializer
import app.webview3.renderPreviewItem
import app.webview3.ScreenContent
import app.webview3.SplashOverlay
import app.ui2.VideoLoader
import app.webview4.PhonePortrait
import app.webview4.TabletPortrait
import app.webview4.PhoneLandscape
import app.webview4.TabletLandscape
import com.evrodex.R
import com.evrodex.common_method_util.CommonMethodsUtil
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb

/**
 * Two-argument function that selects one composable by index: 0 to 15 each map to a fixed callee,
 * and any other index falls through to MainContent.render. p1 must be a Composer and p2 an Int, or the
 * casts throw ClassCastException. The result is always Unit.
 */
class SplashContent : Function2<Any?, Any?, Any> {

    /**
     * Chooses the branch in invoke. The one-argument constructor sets 12 (the splash screen), and
     * a value outside 0 to 15 reaches the MainContent fallback.
     */
    @JvmField
    val index: Int

    /**
     * The controller every branch passes on. The splash branch also reads from it the view model's
     * state flows, getAppConfig, splashSettings through the config, and the Android context used
     * for resource lookup.
     */
    @JvmField
    val owner: WebAppController

    /**
     * Fixes index at 12, so an instance built this way always renders the splash branch.
     */
    constructor(owner: WebAppController) {
        index = 12
        this.owner = owner
    }

    /**
     * index is stored as given and picks the branch directly; the middle Int is not stored or
     * read.
     */
    constructor(owner: WebAppController, unused: Int, index: Int) {
        this.index = index
        this.owner = owner
    }

    /**
     * Like the other delegating branches, this ignores changed and passes S.p_2.D(1) as the last
     * argument.
     */
    private fun renderLogoLoader(composer: Composer, changed: Int) {
        LogoLoader(owner, composer, S.p_2.D(1))
    }

    private fun renderVideoLoader(composer: Composer, changed: Int) {
        VideoLoader(owner, composer, S.p_2.D(1))
    }

    /**
     * Each branch casts p1 to Composer and p2 to Int, so a wrong argument type fails with
     * ClassCastException before any rendering. Every path returns Unit, including the two helper
     * branches, whose Unit result is returned directly.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (index) {
            0 -> {
                // p2 is cast only to check its type; no branch except 12 reads its value.
                val composer = p1 as Composer
                p2 as Int
                // Unlike the other indices, 0 wraps its call in callComposable with a lambda
                // instead of calling a render function with the composer and S.p_2.D(1).
                callComposable(composer) { renderPreviewItem(owner) }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                p2 as Int
                NavItems.render(owner, composer, S.p_2.D(1))
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                p2 as Int
                ScreenContent.render(owner, composer, S.p_2.D(1))
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                p2 as Int
                MainScreenRouter.showBrandedScaffold(owner, composer, S.p_2.D(1))
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                p2 as Int
                MainScreenRouter.showLottieLoader(owner, composer, S.p_2.D(1))
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                p2 as Int
                MainScreenRouter.showSplashImage(owner, composer, S.p_2.D(1))
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                p2 as Int
                MainScreenRouter.renderScreen(owner, composer, S.p_2.D(1))
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                p2 as Int
                MainScreenRouter.showContent(owner, composer, S.p_2.D(1))
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                p2 as Int
                MainScreenRouter.applySystemBarsColors(owner, composer, S.p_2.D(1))
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                p2 as Int
                MainScreenRouter.runStartupTasks(owner, composer, S.p_2.D(1))
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                p2 as Int
                MainScreenRouter.routeToStartScreen(owner, composer, S.p_2.D(1))
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                p2 as Int
                PreviewController.show(owner, composer, S.p_2.D(1))
                return Unit
            }
            12 -> { // splash screen
                val composer = p1 as Composer
                val cv = p2 as Int
                // The same alignment is given to the outer splash box and to the nested animation
                // box further down.
                val boxAlignment = j0.a_2.q
                // The whole splash body runs only when composer.S, given bit 0 of cv and whether
                // the low two bits of cv differ from 2, returns true. For example, cv = 2 passes 0
                // and false. Otherwise composer.V is called at the end and nothing here runs.
                if (composer.S(cv and 1, (cv and 3) != 2)) {
                    CommonMethodsUtil.getLivePreviewActivityVisibleState()
                    val wv = owner
                    S.p_2.j(wv.viewModel.webViewState, composer)
                    // Holds a nullable Pair whose first element is cast to AppConfig when live
                    // preview is visible. A null state value or a null first element falls back to
                    // the controller's own config.
                    val settings = S.p_2.j(wv.viewModel.appConfigState, composer)

                    // In live preview the config carried by the preview state is used when present
                    val appCfg = if (CommonMethodsUtil.getLivePreviewActivityVisibleState()) {
                        (settings.value as Pair<*, *>?)?.first as AppConfig? ?: wv.getAppConfig()
                    } else {
                        wv.getAppConfig()
                    }

                    // The holder is created only when the slot still holds Composer.Empty. After that,
                    // the same holder is reused and its value is overwritten below on every pass.
                    var colorSlot = composer.P()
                    val empty = Composer.Empty
                    if (colorSlot === empty) {
                        // White is only the first value; the parsed background color replaces it
                        // on this same pass.
                        colorSlot = mutableStateOf(ComposeColor.White)
                        composer.l0(colorSlot)
                    }
                    val stateHolder = colorSlot as MutableState<Any?>

                    // Orientation and smallestScreenWidthDp come from the current configuration,
                    // so a rotation or size change gives a different layout variant on the next
                    // pass.
                    val configuration = composer.j(LocalConfiguration)
                    val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                    // smallestScreenWidthDp does not change with rotation. A 720 dp device counts
                    // as a tablet in both orientations, and a 411 dp device counts as a phone in
                    // both.
                    val isTablet = configuration.smallestScreenWidthDp >= 600
                    // Example: a 411 dp phone held sideways is not a tablet and not portrait, so
                    // it reaches the else branch and gets PhoneLandscape.
                    val layoutVariant: LayoutVariant = when {
                        isTablet && isPortrait -> TabletPortrait
                        isTablet && !isPortrait -> TabletLandscape
                        !isTablet && isPortrait -> PhonePortrait
                        else -> PhoneLandscape
                    }

                    // splash may be null. In that case bgColorHex is "#FFFFFF", the gradient flag
                    // is false, and the code below treats the config as one of the logo or
                    // animation types.
                    val appConfig = appCfg.splash
                    val bgColorHex = appConfig?.backgroundColor ?: "#FFFFFF"
                    // AppInitCoroutine is rebuilt only when composer.h(wv) reports true or the
                    // slot is empty. It is passed to S.p_2.e with the constant key true.
                    val initChanged = composer.h(wv)
                    var initEffect = composer.P()
                    if (initChanged || initEffect === empty) {
                        initEffect = AppInitCoroutine(wv, null)
                        composer.l0(initEffect)
                    }
                    S.p_2.e(composer, initEffect as Function2<Any?, Any?, Any?>, true)
                    // An unparseable hex falls back to white, the same value the holder is
                    // created with.
                    val bgColor = try {
                        // Color.parseColor accepts "#RRGGBB" and "#AARRGGBB" forms such as
                        // "#1E88E5". A value like "blue-ish" throws IllegalArgumentException and
                        // lands in the catch.
                        ComposeColor(Color.parseColor(bgColorHex))
                    } catch (e: Exception) {
                        ComposeColor.White
                    }
                    // The holder is written on every pass before anything reads it, so the tint,
                    // the bar style and the solid background below all see this pass's color.
                    stateHolder.value = bgColor

                    // whether the background is drawn from a CSS gradient string
                    val flagChanged = composer.f(appConfig?.backgroundImage)
                    var gradientSlot = composer.P()
                    if (flagChanged || gradientSlot === empty) {
                        // This test must stay the same as the one for sizeModifier below. useGradient
                        // gates the effect, bar style and tint branches, while that one decides
                        // whether the gradient is drawn.
                        gradientSlot = appConfig != null &&
                                appConfig.useGradient == true &&
                                !appConfig.backgroundImage.isNullOrBlank()
                        composer.l0(gradientSlot)
                    }
                    // The flag is recomputed only when composer.f reports a change in
                    // backgroundImage or the slot is still empty; otherwise the stored Boolean is
                    // reused.
                    val useGradient = gradientSlot as Boolean

                    val context = composer.j(LocalContext)
                    // Formats the background as eight uppercase hex digits with alpha first. White
                    // gives "#FFFFFFFF" and opaque red gives "#FFFF0000". This string is later the
                    // key and argument for SplashColorCoroutine.
                    val iconTint = String.format("#%08X", (stateHolder.value as ComposeColor).toArgb())
                    val webViewReadyState = S.p_2.j(wv.viewModel.webViewStateFlag, composer)
                    // This Boolean decides whether the bar style is applied and whether the splash
                    // layout is drawn at all. Both of those later checks read
                    // webViewReadyState.value again instead of this local.
                    val webViewReadyValue = webViewReadyState.value as Boolean

                    // The readiness coroutine is rebuilt when either the state object or the
                    // controller changes. It is keyed on the current ready value, so a flip from
                    // false to true gives S.p_2.e a new key.
                    val readyChanged = composer.f(webViewReadyState) or composer.h(wv)
                    var readyEffect = composer.P()
                    if (readyChanged || readyEffect === empty) {
                        readyEffect = ReadyStateCoroutine(wv, webViewReadyState, null)
                        composer.l0(readyEffect)
                    }
                    S.p_2.e(composer, readyEffect as Function2<Any?, Any?, Any?>, webViewReadyValue)

                    // StartupCoroutine follows the same rule as AppInitCoroutine: rebuilt only
                    // when composer.h(wv) is true or the slot is empty, and keyed on the constant
                    // true.
                    val startupChanged = composer.h(wv)
                    var startupEffect = composer.P()
                    if (startupChanged || startupEffect === empty) {
                        startupEffect = StartupCoroutine(wv, null)
                        composer.l0(startupEffect)
                    }
                    S.p_2.e(composer, startupEffect as Function2<Any?, Any?, Any?>, true)

                    // This runs when there is no gradient and the splash type is WITH_LOGO,
                    // WITH_ANIMATION, or the config is null. ControllerEffect(wv, 12) is then
                    // passed to S.p_2.c with the key Unit. Both branches call a0 with their own
                    // constant and fall through to the shared p(false).
                    if (!useGradient &&
                        (appConfig == null || appConfig.type == "WITH_LOGO" || appConfig.type == "WITH_ANIMATION")
                    ) {
                        composer.a0(1701011845)
                        val effectChanged = composer.h(wv)
                        var splashEffect = composer.P()
                        if (effectChanged || splashEffect === empty) {
                            splashEffect = ControllerEffect(wv, 12)
                            composer.l0(splashEffect)
                        }
                        S.p_2.c(Unit, splashEffect as Function1<Any?, Any?>, composer)
                    } else {
                        composer.a0(1692342881)
                    }
                    composer.p(false)

                    // system bar icons follow the brightness of the background color
                    if (!useGradient &&
                        (appConfig == null || appConfig.type == "WITH_LOGO" || appConfig.type == "WITH_ANIMATION")
                    ) {
                        composer.a0(1692342881)
                    } else if (!(webViewReadyState.value as Boolean)) {
                        composer.a0(1702999720)
                        // Perceived brightness weights red 0.299, green 0.587 and blue 0.114, on
                        // the 0 to 1 channel values of the holder's color.
                        val red = (stateHolder.value as ComposeColor).red * 0.299f
                        val brightness = (stateHolder.value as ComposeColor).green * 0.587f + red
                        // White sums to 1.0 and gets the light style; black sums to 0 and gets
                        // dark. Pure red sums to 0.299, which is not above 0.5, so it also gets
                        // dark.
                        val style = if ((stateHolder.value as ComposeColor).blue * 0.114f + brightness > 0.5f) {
                            SystemBarStyle.light(0, 0)
                        } else {
                            SystemBarStyle.dark(0)
                        }
                        // StatusBarStyleAction is rebuilt when the controller or the chosen style
                        // changes, then handed to S.p_2.g.
                        val styleChanged = composer.h(wv) or composer.h(style)
                        var applyStyle = composer.P()
                        if (styleChanged || applyStyle === empty) {
                            applyStyle = StatusBarStyleAction(20, wv, style)
                            composer.l0(applyStyle)
                        }
                        S.p_2.g(applyStyle as Function0<Any?>, composer)
                    } else {
                        composer.a0(1692342881)
                    }
                    composer.p(false)

                    val modifier = Modifier
                    // Either a brush background from the parsed gradient or a solid background in
                    // the holder's color. When the gradient string cannot be parsed, the brush is
                    // transparent, not the solid color.
                    val sizeModifier = if (appConfig != null &&
                        appConfig.useGradient == true &&
                        !appConfig.backgroundImage.isNullOrBlank()
                    ) {
                        composer.a0(1704079450)
                        val gradientChanged = composer.f(appConfig.backgroundImage)
                        var parsedSlot = composer.P()
                        if (gradientChanged || parsedSlot === empty) {
                            // The !! cannot fail, because the enclosing condition already rejected
                            // a null or blank backgroundImage.
                            val bgImage = appConfig.backgroundImage!!
                            // parses "linear-gradient(...)" / "radial-gradient(...)"
                            val parsed: ParsedGradient? = if (!bgImage.isBlank()) {
                                try {
                                    // Only a string that starts with "linear-" or
                                    // "radial-gradient(" and ends with ")" matches. Example:
                                    // "linear-gradient(90deg, #ff0000 0%, #0000ff 100%)" gives
                                    // group 1 "linear" and group 2 "90deg, #ff0000 0%, #0000ff
                                    // 100%".
                                    val match = Regex("^(linear|radial)-gradient\\((.*)\\)$").find(bgImage.trim())
                                    if (match == null) {
                                        null
                                    } else {
                                        val type = if (match.groupValues[1].lowercase() == "linear") {
                                            GradientType.LINEAR
                                        } else {
                                            GradientType.RADIAL
                                        }
                                        // The example splits into "90deg", "#ff0000 0%" and
                                        // "#0000ff 100%". Each piece is trimmed, so spaces after
                                        // commas do not matter.
                                        val parts = match.groupValues[2].split(",").map { it.trim() }
                                        if (parts.isEmpty()) {
                                            null
                                        } else {
                                            // The first part counts as a direction only if
                                            // PreviewController.isDirection accepts it for this
                                            // type. Otherwise it is kept as a color stop and
                                            // direction stays "".
                                            val hasDirection = PreviewController.isDirection(parts[0], type)
                                            val direction = if (hasDirection) parts[0] else ""
                                            val stopTokens = if (hasDirection) parts.drop(1) else parts
                                            if (stopTokens.isEmpty()) {
                                                null
                                            } else {
                                                val stops = ArrayList<Pair<ComposeColor, Float?>>()
                                                for (token in stopTokens) {
                                                    // Splitting on runs of whitespace turns "#ff0000
                                                    // 0%" into "#ff0000" and "0%". A color with no
                                                    // position gives a stop whose position is null.
                                                    val pieces = token.trim().split(Regex("\\s+"))
                                                        .filter { !it.isBlank() }
                                                    if (pieces.isEmpty()) continue
                                                    // A token whose first piece
                                                    // PreviewController.parseColor rejects is skipped,
                                                    // together with any positions it carries.
                                                    val color = PreviewController.parseColor(pieces[0]) ?: continue
                                                    val position = pieces.getOrNull(1)
                                                        ?.let { PreviewController.parsePosition(it) }
                                                    stops.add(Pair(color, position))
                                                    // A third piece adds a second stop with the same
                                                    // color. "#ff0000 0% 50%" gives red at the parsed
                                                    // values of 0% and 50%, which makes a hard color
                                                    // band.
                                                    val endPosition = pieces.getOrNull(2)
                                                        ?.let { PreviewController.parsePosition(it) }
                                                    if (endPosition != null) {
                                                        stops.add(Pair(color, endPosition))
                                                    }
                                                }
                                                if (stops.isEmpty()) {
                                                    null
                                                } else {
                                                    // Positions are filled in by
                                                    // PreviewController.normalizeStops. A result with
                                                    // fewer than two stops yields null, and the brush
                                                    // step below then gives a transparent brush.
                                                    val normalized = PreviewController.normalizeStops(stops)
                                                    if (normalized.size < 2) {
                                                        null
                                                    } else {
                                                        ParsedGradient(type, direction, normalized)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    null
                                }
                            } else {
                                null
                            }
                            // The parse result, including null, is handed to l0 as soon as it is
                            // computed, and the local is updated to match.
                            composer.l0(parsed)
                            parsedSlot = parsed
                        }
                        val gradient = parsedSlot as ParsedGradient?
                        val brushChanged = composer.f(gradient)
                        var brush = composer.P()
                        // The brush is rebuilt only when the parsed gradient object changes or the
                        // slot is empty.
                        if (brushChanged || brush === empty) {
                            brush = if (gradient != null && gradient.stops.isNotEmpty()) {
                                try {
                                    // Stops are ordered by StopComparator(9) before drawing. A
                                    // single stop is turned into two pairs at positions 0 and 1
                                    // that share its color, so both gradient builders get at least
                                    // two stops.
                                    var stops = gradient.stops.sortedWith(StopComparator(9)).toTypedArray()
                                    if (stops.size < 2) {
                                        stops = arrayOf(Pair(0f, stops[0].second), Pair(1f, stops[0].second))
                                    }
                                    when (gradient.type) {
                                        GradientType.LINEAR -> {
                                            // "deg" is removed ignoring case, so "90deg" gives
                                            // 90f. A keyword such as "to right" gives its CSS
                                            // angle, and no direction means "to bottom".
                                            val angle = gradient.direction.replace("deg", "", true).trim()
                                                .toFloatOrNull() ?: MainScreenRouter.directionAngle(gradient.direction)
                                            // MainScreenRouter.angledGradient receives the angle
                                            // in degrees and the sorted position-color pairs.
                                            MainScreenRouter.angledGradient(angle, stops)
                                        }
                                        // The radial brush gets the stops with their positions and
                                        // default placement; the direction text is not used here.
                                        GradientType.RADIAL -> Brush.radialGradient(*stops)
                                    }
                                } catch (e: Exception) {
                                    // Any exception while building the brush gives a fully
                                    // transparent brush instead of propagating.
                                    Brush.linearGradient(listOf(ComposeColor.Transparent, ComposeColor.Transparent))
                                }
                            } else {
                                Brush.linearGradient(listOf(ComposeColor.Transparent, ComposeColor.Transparent))
                            }
                            composer.l0(brush)
                        }
                        // The cast holds because every path above stores a Brush in this slot.
                        val gradientModifier = Modifier.background(brush as Brush)
                        composer.p(false)
                        gradientModifier
                    } else {
                        composer.a0(-776303072)
                        composer.p(false)
                        // The solid path reads the holder after it was set to this pass's parsed
                        // color.
                        modifier.background(stateHolder.value as ComposeColor, RectangleShape)
                    }

                    if (CommonMethodsUtil.getLivePreviewActivityVisibleState()) {
                        composer.a0(1704538002)
                        // In live preview, the computed tint is pushed through
                        // SplashColorCoroutine for the same splash types as ControllerEffect. It is rebuilt
                        // whenever wv or iconTint changes.
                        if (!useGradient) {
                            // This condition is the same as the one that starts ControllerEffect
                            // above. The tint coroutine runs for the logo, the animation and a
                            // null config, and only when no gradient is used.
                            if (appConfig != null &&
                                appConfig.type != "WITH_LOGO" &&
                                appConfig.type != "WITH_ANIMATION"
                            ) {
                                composer.a0(1692342881)
                                composer.p(false)
                            } else {
                                composer.a0(1704680757)
                                val tintChanged = composer.h(wv) or composer.f(iconTint)
                                var tintEffect = composer.P()
                                if (tintChanged || tintEffect === empty) {
                                    tintEffect = SplashColorCoroutine(null, wv, iconTint)
                                    composer.l0(tintEffect)
                                }
                                // Keyed on the tint string, so a background color change that
                                // produces a different hex string gives S.p_2.e a new key.
                                S.p_2.e(composer, tintEffect as Function2<Any?, Any?, Any?>, iconTint)
                                composer.p(false)
                            }
                        } else {
                            composer.a0(1692342881)
                            composer.p(false)
                        }
                        composer.p(false)
                    } else {
                        composer.a0(1692342881)
                        composer.s()
                    }

                    // The splash layout is drawn only while the ready flag is false. Once the web
                    // view reports ready, this pass emits only the empty branch.
                    if (!(webViewReadyState.value as Boolean)) {
                        composer.a0(1705801717)
                        // The outer box starts from l0_2.b() combined with the background
                        // modifier, so the color or gradient is applied to this box.
                        val combinedModifier = l0_2.b().c(sizeModifier)
                        val boxPolicy = C.p_2.d(boxAlignment, false)
                        val keyHash = S.p_2.r(composer).hashCode()
                        val localMap = composer.z()
                        val materialized = ModifierMaterializer.materialize(composer, combinedModifier)
                        val nodeFactory = J0.f_2.b()
                        // This node call sequence is e0, then k or o0 depending on D, then the B
                        // and x calls in this order. It is repeated for the column and the
                        // animation box; keep the copies in step when changing one.
                        composer.e0()
                        if (composer.D()) {
                            composer.k(nodeFactory)
                        } else {
                            composer.o0()
                        }
                        S.p_2.B(composer, J0.f_2.d(), boxPolicy)
                        S.p_2.B(composer, J0.f_2.f(), localMap)
                        S.p_2.B(composer, J0.f_2.c(), keyHash)
                        S.p_2.x(composer, J0.f_2.a())
                        S.p_2.B(composer, J0.f_2.e(), materialized)

                        val splashSettings = appCfg.splashSettings()
                        // Text shows only when showText is true, the text is not blank, and the
                        // type is not MP4, DEFAULT or WITH_ANIMATION. Example: WITH_LOGO with text
                        // "Welcome" shows the text, while MP4 with the same text does not.
                        val showText = if (splashSettings != null && splashSettings.showText == true) {
                            !splashSettings.text.isNullOrBlank() &&
                                    splashSettings.splashType() != "MP4" &&
                                    splashSettings.splashType() != "DEFAULT" &&
                                    splashSettings.splashType() != "WITH_ANIMATION"
                        } else {
                            false
                        }
                        // A null textColor, or null splashSettings, gives "#000000".
                        val textColor = q0.z_2.b(Color.parseColor(splashSettings?.textColor ?: "#000000"))

                        // Only the MP4 type plays video. Every other type, and null
                        // splashSettings, takes the a0(1157388711) branch.
                        if (splashSettings?.splashType() == "MP4") {
                            composer.a0(1171547837)
                            val isTabletLayout = layoutVariant is TabletPortrait || layoutVariant is TabletLandscape
                            // Outside preview, phones always keep "splash_video.mp4", and tablets
                            // switch to "splash_video_tab.mp4" only when the asset root lists it.
                            // In live preview, the name comes from splashSettings: videoTablet on
                            // tablets and videoPortrait on phones, and either may be null.
                            var videoName: String? = "splash_video.mp4"
                            when (layoutVariant) {
                                is TabletPortrait, is TabletLandscape -> {
                                    if (!CommonMethodsUtil.getLivePreviewActivityVisibleState()) {
                                        try {
                                            val assetNames = context.assets.list("")
                                            if (assetNames != null && assetNames.contains("splash_video_tab.mp4")) {
                                                videoName = "splash_video_tab.mp4"
                                            }
                                        } catch (e: Exception) {
                                            // no tablet video in assets, the default one is used
                                        }
                                    } else {
                                        videoName = appCfg.splashSettings()?.videoTablet
                                    }
                                }
                                is PhonePortrait, is PhoneLandscape -> {
                                    if (CommonMethodsUtil.getLivePreviewActivityVisibleState()) {
                                        videoName = appCfg.splashSettings()?.videoPortrait
                                    }
                                }
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // This is computed apart from videoName. In preview a non-empty
                            // videoTablet is enough; outside preview the asset list is checked
                            // again, and a failed listing counts as no tablet video.
                            var hasTabletVideo = false
                            if (isTabletLayout) {
                                if (CommonMethodsUtil.getLivePreviewActivityVisibleState() &&
                                    !appCfg.splashSettings()?.videoTablet.isNullOrEmpty()
                                ) {
                                    hasTabletVideo = true
                                } else {
                                    hasTabletVideo = try {
                                        val assetNames = context.assets.list("")
                                        assetNames != null && assetNames.contains("splash_video_tab.mp4")
                                    } catch (e: Exception) {
                                        false
                                    }
                                }
                            }
                            // 1.3333334f is 4/3 and 0.5625f is 9/16. A tablet without a tablet
                            // video gets 0.5625f, the same as a phone.
                            val aspectRatio = if (isTabletLayout && hasTabletVideo) 1.3333334f else 0.5625f
                            // The fourth argument is true only outside live preview.
                            PreviewController.playVideo(
                                videoName,
                                wv,
                                aspectRatio,
                                !CommonMethodsUtil.getLivePreviewActivityVisibleState(),
                                composer,
                                0
                            )
                        } else {
                            composer.a0(1157388711)
                        }
                        composer.s()

                        // The drawable named "splashimg" is looked up by name at runtime.
                        // Android's getIdentifier returns 0 when no such resource exists.
                        val identifier = wv.context.resources
                            .getIdentifier("splashimg", "drawable", wv.context.packageName)
                        // The full-size image shows for every type other than WITH_ANIMATION,
                        // WITH_LOGO and MP4. This includes DEFAULT, any unknown type, and null
                        // splashSettings.
                        if (splashSettings?.splashType() != "WITH_ANIMATION" &&
                            splashSettings?.splashType() != "WITH_LOGO" &&
                            splashSettings?.splashType() != "MP4"
                        ) {
                            composer.a0(1174661167)
                            PreviewController.showImage(wv, identifier, l0_2.b(), composer, 384)
                        } else {
                            composer.a0(1157388711)
                        }
                        composer.s()

                        // The column uses the plain Modifier, so it does not carry the background.
                        // It holds the animation or logo and the centered text.
                        val columnPolicy = x_2.a(C.g_2.a(), j0.a_2.y, composer, 54)
                        val columnKeyHash = S.p_2.r(composer).hashCode()
                        val columnLocalMap = composer.z()
                        val columnModifier = ModifierMaterializer.materialize(composer, modifier)
                        val columnFactory = J0.f_2.b()
                        composer.e0()
                        if (composer.D()) {
                            composer.k(columnFactory)
                        } else {
                            composer.o0()
                        }
                        S.p_2.B(composer, J0.f_2.d(), columnPolicy)
                        S.p_2.B(composer, J0.f_2.f(), columnLocalMap)
                        S.p_2.B(composer, J0.f_2.c(), columnKeyHash)
                        S.p_2.x(composer, J0.f_2.a())
                        S.p_2.B(composer, J0.f_2.e(), columnModifier)

                        // The animation gets its own nested box with the same alignment as the
                        // outer box, and PreviewController.show draws inside it.
                        if (splashSettings?.splashType() == "WITH_ANIMATION") {
                            composer.a0(1482105517)
                            val animationModifier = l0_2.b()
                            val animationPolicy = C.p_2.d(boxAlignment, false)
                            val animationKeyHash = S.p_2.r(composer).hashCode()
                            val animationLocalMap = composer.z()
                            val animationMaterialized = ModifierMaterializer.materialize(composer, animationModifier)
                            val animationFactory = J0.f_2.b()
                            composer.e0()
                            if (composer.D()) {
                                composer.k(animationFactory)
                            } else {
                                composer.o0()
                            }
                            S.p_2.B(composer, J0.f_2.d(), animationPolicy)
                            S.p_2.B(composer, J0.f_2.f(), animationLocalMap)
                            S.p_2.B(composer, J0.f_2.c(), animationKeyHash)
                            S.p_2.x(composer, J0.f_2.a())
                            S.p_2.B(composer, J0.f_2.e(), animationMaterialized)
                            PreviewController.show(wv, composer, 0)
                            composer.r()
                            composer.s()
                        } else {
                            if (splashSettings?.splashType() == "WITH_LOGO") {
                                composer.a0(1482522870)
                                val logoWidth = appCfg.splashSettings()?.logoWidth
                                val logoHeight = appCfg.splashSettings()?.logoHeight
                                // Both logoWidth and logoHeight must be set to use l0_2.g with the
                                // two sizes. If either is missing, l0_2.f is called with 200f.
                                val logoModifier = if (logoWidth != null && logoHeight != null) {
                                    l0_2.g(modifier, logoWidth.toFloat(), logoHeight.toFloat())
                                } else {
                                    l0_2.f(modifier, 200f)
                                }
                                PreviewController.showImage(
                                    wv,
                                    if (splashSettings!!.useAltLogo != true) R.drawable.splash_logo else R.mipmap.ic_launcher_round,
                                    logoModifier,
                                    composer,
                                    0
                                )
                            } else {
                                composer.a0(1464259313)
                            }
                            composer.s()
                        }

                        // A null textPosition counts as CENTER. CENTER text sits in the column
                        // under the logo or animation, while TOP and BOTTOM text is placed in the
                        // outer box below.
                        if (showText &&
                            (splashSettings?.textPosition == "CENTER" || splashSettings?.textPosition == null)
                        ) {
                            composer.a0(1483472555)
                            // The l0_2.d(modifier, 16f) element is emitted before the centered
                            // text and only in this branch.
                            C.i_2.c(composer, l0_2.d(modifier, 16f))
                            val text = splashSettings?.text
                            k1_2.b(
                                text!!, C.i_2.o(modifier, 10f, 0f, 10f, 0f, 10), textColor, 0L, null, 0L,
                                d1.k(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 261112
                            )
                        } else {
                            composer.a0(1464259313)
                        }
                        composer.s()
                        composer.r()

                        // TOP and BOTTOM text are aligned through boxScope.e with j0.a_2.n and
                        // j0.a_2.t respectively. They are drawn after the column closes, so they
                        // are siblings of it inside the outer box.
                        val boxScope = t_2.b
                        // Each text position is tested on its own, but showText and the single
                        // textPosition value let at most one of CENTER, TOP or BOTTOM draw.
                        if (showText && splashSettings?.textPosition == "TOP") {
                            composer.a0(1177059141)
                            val text = splashSettings!!.text!!
                            val topModifier = boxScope.e(modifier, j0.a_2.n)
                            k1_2.b(
                                text, C.i_2.n(topModifier, 10f, 40f, 10f, 40f), textColor, 0L, null, 0L,
                                d1.k(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 261112
                            )
                            composer.s()
                        } else {
                            composer.a0(1157388711)
                            composer.s()
                        }
                        if (showText && splashSettings?.textPosition == "BOTTOM") {
                            composer.a0(1177622566)
                            val text = splashSettings!!.text!!
                            k1_2.b(
                                text,
                                C.i_2.o(C.i_2.h(boxScope.e(l0_2.c(modifier, 1.0f), j0.a_2.t)), 10f, 0f, 10f, 40f, 2),
                                textColor, 0L, null, 0L, d1.k(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 261112
                            )
                        } else {
                            composer.a0(1157388711)
                        }
                        composer.s()
                        composer.r()
                        composer.s()
                    } else {
                        composer.a0(1692342881)
                        composer.s()
                    }

                    // The skip overlay appears only in live preview. SplashSkipAction(wv, 8) is
                    // rebuilt when composer.h(wv) reports true, then passed as the overlay's
                    // action with false as the first argument.
                    if (CommonMethodsUtil.getLivePreviewActivityVisibleState()) {
                        composer.a0(1713137557)
                        val skipChanged = composer.h(wv)
                        var skipAction = composer.P()
                        if (skipChanged || skipAction === empty) {
                            skipAction = SplashSkipAction(wv, 8)
                            composer.l0(skipAction)
                        }
                        callComposable(composer) { SplashOverlay.show(false, skipAction as Function0<Any?>) }
                    } else {
                        composer.a0(1692342881)
                    }
                    composer.s()

                    // Callback1(14) is created once, when the slot is empty, and is never rebuilt.
                    // It is passed to S.p_2.c with the key Unit on every pass.
                    var emptyDisposable = composer.P()
                    if (emptyDisposable === empty) {
                        emptyDisposable = Callback1(14)
                        composer.l0(emptyDisposable)
                    }
                    S.p_2.c(Unit, emptyDisposable as Function1<Any?, Any?>, composer)
                } else {
                    // The path where composer.S returned false: only composer.V runs, and no state
                    // is read or effect started.
                    composer.V()
                }
                return Unit
            }
            13 -> {
                val composer = p1 as Composer
                p2 as Int
                // Index 13 mirrors index 11, calling PreviewController.hide where 11 calls show.
                PreviewController.hide(owner, composer, S.p_2.D(1))
                return Unit
            }
            // Indices 14 and 15 go through the private helpers, which pass the owner to LogoLoader
            // and VideoLoader.
            14 -> return renderLogoLoader(p1 as Composer, p2 as Int)
            15 -> return renderVideoLoader(p1 as Composer, p2 as Int)
            else -> {
                // Every index outside 0 to 15, including negative values, renders MainContent.
                val composer = p1 as Composer
                p2 as Int
                MainContent.render(owner, composer, S.p_2.D(1))
                return Unit
            }
        }
    }
}
