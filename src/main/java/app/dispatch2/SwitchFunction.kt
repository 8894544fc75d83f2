/*
 * SwitchFunction is one Function1 whose behaviour is fixed by the index given at construction;
 * invoke runs only the branch for that index. Each branch casts target, and usually the argument,
 * to the type it needs, so a mismatched pair fails with ClassCastException. The branches cover
 * filter checks, scoped observation under a lock, choosing ads when a page finishes loading,
 * opening scanned URLs, forwarding bridge messages, navigation entry resolution, placeholder
 * substitution, building a cached border drawing, and scroll consumption with a carried fraction.
 * Branches run only for their side effects return Unit; the others return their computed value.
 */
package app.dispatch2

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.os.Bundle
import app.ads.AdShowTask
import app.bridge.DataObserver
import app.bridge.DispatchLambda
import app.bridge.NativeActionTask
import app.bridge.OutlineLambda
import app.bridge.WebAppController
import app.bridge.WebBridge
import app.drawing.DrawLambda
import app.effects.EffectLambda
import app.loader.Loader
import app.response.Response
import app.scanner.UrlScanCallback
import app.webview.WebActions
import app.webview3.AssetLoader
import app.webview3.BrushUtils
import app.webview3.CommonUtils
import app.webview3.JsonFactory
import app.webview3.ResponseData
import app.webview3.SerializerUtils
import app.webview3.SizeUtils
import app.webview3.UrlOpener
import kotlin.jvm.internal.Ref
import n3.d
import n3.n
import n3.t
import q0.b
import s0.b
import kotlin.math.ceil
import kotlin.math.min
import org.json.JSONObject
import viewmodel.AdItem
import viewmodel.AppSettings
import viewmodel.MatchList
import viewmodel.Router
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * index selects the branch in invoke and never changes, so one instance always performs the same
 * action on the same target.
 */
class SwitchFunction(val index: Int, val target: Any?) : Function1<Any?, Any?> {

    /**
     * The third argument is accepted and discarded; only index and target are kept.
     */
    constructor(index: Int, target: Any?, extra: Any?) : this(index, target)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        // Indices 0 through 18 have their own branch; every other value, negatives included, falls
        // to the final else branch.
        return when (index) {
            0 -> {
                val parent = (target as FilterHolder).parent
                // Without a parent every argument is accepted; otherwise the parent's answer is
                // returned unchanged.
                if (parent != null) parent.accepts(argument) else true
            }
            1 -> {
                val observer = target as h0.s_2
                // Holding observer.g makes the lazy creation of scopeValues and the following call
                // one step with respect to other code that locks the same object; both `!!` reads
                // throw NullPointerException if the fields are unset.
                synchronized(observer.g) {
                    val scopeMap = observer.i!!
                    val currentScope = scopeMap.b!!
                    val token = scopeMap.d
                    var scopeValues = scopeMap.c
                    // The value container is created once per scope, stored back and registered in
                    // scopeMap.f under currentScope, so later calls for the same scope reuse it.
                    if (scopeValues == null) {
                        scopeValues = s.D_2()
                        scopeMap.c = scopeValues
                        scopeMap.f.m(currentScope, scopeValues)
                    }
                    scopeMap.b(argument, token, currentScope, scopeValues)
                }
                Unit
            }
            2 -> {
                val controller = (target as DataObserver).dataObject
                val progress = argument as Int?
                if (progress != null && progress == 100) {
                    val webView = controller.getWebView()
                    val url = webView?.url ?: ""
                    var matchingAds: Iterable<AdItem?> = emptyList()
                    val adController = controller.adController
                    if (adController != null) {
                        val owner = adController.controller
                        // Both containers are emptied before new ads are chosen, so views from the
                        // previous page are gone even when nothing matches the new URL.
                        owner.primaryAdContainer?.removeAllViews()
                        owner.secondaryAdContainer?.removeAllViews()
                        // The ad config is loaded only while adItems is null. A missing asset, a
                        // null decode result or an exception leaves it null, so loading is tried
                        // again on the next completed page.
                        if (adController.adItems == null) {
                            try {
                                val json = AssetLoader.loadJson(owner.context)
                                if (json != null) {
                                    val settings = JsonFactory.create(SerializerLookup(3))
                                        .decode(json, SerializerUtils.nullable(AppSettings.serializer())) as AppSettings?
                                    adController.adItems = settings?.adConfig?.items
                                }
                                val items = adController.adItems
                                if (items != null) {
                                    for (item in items) {
                                        // Labels and patterns are appended as strings; a null item
                                        // or field becomes the text "null" through toString.
                                        adController.labels.add(item?.label.toString())
                                        adController.urlPatterns.add(item?.urlPattern.toString())
                                    }
                                }
                            } catch (e: Exception) {
                                // Failures are printed and swallowed, so matchingAds stays empty
                                // and no ads are scheduled for this page.
                                e.printStackTrace()
                            }
                        }
                        val filtered = ArrayList<AdItem?>()
                        matchingAds = filtered
                        val items = adController.adItems
                        if (items != null) {
                            for (item in items) {
                                if (item != null) {
                                    // Items without a urlPattern are skipped; matching itself is
                                    // left to CommonUtils with the options from the current
                                    // settings.
                                    val pattern = item.urlPattern ?: continue
                                    val settings = owner.settings()
                                    if (CommonUtils.matchesUrl(pattern, url, settings?.urlMatchOptions)) {
                                        filtered.add(item)
                                    }
                                }
                            }
                        }
                    }
                    val activePlacements = ArrayList<MatchList>()
                    // A missing position counts as BOTTOM here, the same default the banner branch
                    // uses below.
                    val occupiedPositions = activePlacements.map { it.position ?: "BOTTOM" }.toSet()
                    val adsToShow = ArrayList<AdItem>()
                    for (item in matchingAds) {
                        if (item == null) continue
                        val type = item.type ?: continue
                        // REWARD and FULLSCREEN items always pass, a BANNER passes only if its
                        // position is not in occupiedPositions, and any other type, or a null
                        // type, is dropped. For example, [BANNER at TOP, POPUP, REWARD] keeps the
                        // banner and the reward.
                        when (type) {
                            "REWARD", "FULLSCREEN" -> {}
                            "BANNER" -> if (occupiedPositions.contains(item.position ?: "BOTTOM")) continue
                            else -> continue
                        }
                        adsToShow.add(item)
                    }
                    val currentAdController = controller.adController
                    if (currentAdController != null) {
                        val handler = currentAdController.handler
                        if (!adsToShow.isEmpty()) {
                            adsToShow.forEachIndexed { _, item ->
                                val adId = item.adId
                                // Items without an adId are skipped silently.
                                if (adId != null) {
                                    val type = item.type ?: "BANNER"
                                    val position = item.position ?: "BOTTOM"
                                    val delaySeconds = item.delaySeconds ?: 0
                                    // The payload is a JSON object holding only the adId, for
                                    // example {"adId":"x"}, and is handed to AdShowTask.
                                    val payload = JSONObject().put("adId", adId).toString()
                                    when (type) {
                                        "BANNER" -> {
                                            // A banner records its position and is shown at once
                                            // in its container. A later banner in the list
                                            // overwrites an earlier one.
                                            currentAdController.bannerPosition = position
                                            currentAdController.showBanner(position)
                                        }
                                        "FULLSCREEN" -> {
                                            // Fullscreen and reward ads set bannerPosition to
                                            // BOTTOM only when no banner has set it yet, so an
                                            // earlier banner's position is kept.
                                            if (currentAdController.bannerPosition == null) {
                                                currentAdController.bannerPosition = "BOTTOM"
                                            }
                                            // delaySeconds is turned into milliseconds, so 3
                                            // becomes a 3000 ms delay and 0 posts the task to run
                                            // as soon as the handler gets to it. This branch and
                                            // REWARD differ only in the last AdShowTask argument,
                                            // 0 here and 1 there.
                                            handler.postDelayed(
                                                AdShowTask(currentAdController, payload, 0),
                                                (delaySeconds * 1000).toLong()
                                            )
                                        }
                                        "REWARD" -> {
                                            if (currentAdController.bannerPosition == null) {
                                                currentAdController.bannerPosition = "BOTTOM"
                                            }
                                            handler.postDelayed(
                                                AdShowTask(currentAdController, payload, 1),
                                                (delaySeconds * 1000).toLong()
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Unit
            }
            3 -> {
                val callback = target as UrlScanCallback
                val foundUrl = argument as String
                val controller = callback.owner as WebAppController
                // The scanned URL is stored as currentUrl before it is opened, so the controller
                // already holds it while UrlOpener runs; a null argument fails the String cast.
                controller.currentUrl = foundUrl
                UrlOpener.openUrl(controller, foundUrl)
                Unit
            }
            4 -> {
                val bridge = target as WebBridge
                val jsonObject = argument as JSONObject
                // The message is handled first, then echoed to the page console through a
                // javascript: URL. That echo is posted to the UI thread and skipped when there is
                // no web view.
                bridge.handleMessage(jsonObject)
                val script = "javascript:console.log($jsonObject);"
                if (bridge.controller.getWebView() != null) {
                    bridge.activity.runOnUiThread(NativeActionTask(bridge, script, 14))
                }
                Unit
            }
            // The argument is ignored and the target's own result is returned.
            5 -> (target as Function0<*>).invoke()
            6 -> (target as Z.k).g(argument as Int?)
            7 -> {
                val configuration = target as Configuration
                val orientation = configuration.orientation
                Unit
            }
            8 -> {
                val navigator = target as n3.z_2
                val entry = argument as NavBackStackEntry
                // A missing destination returns null. If the navigator returns the same
                // destination, the original entry is returned unchanged. Otherwise a new entry is
                // built from the returned destination, and a null result from navigator.c also
                // yields null.
                val state = entry.t
                val destination: NavDestination? = entry.n
                if (destination != null) {
                    state.a()
                    val navigated = navigator.c(destination)
                    if (navigated != null) {
                        if (navigated == destination) entry
                        else navigator.b().b(navigated, navigated.d(state.a()))
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            9 -> {
                val cache = target as n4.e_2
                cache.x = true
                Unit
            }
            10 -> {
                val router = target as Router
                val match = argument as MatchResult
                // This branch works as a Regex.replace transform: group 1 is the key, and the
                // match needs at least one capturing group. stage, API_URL and BASE_URL come from
                // Router properties, and any other key comes from router.variables. When the value
                // is null the whole matched text is returned, so the placeholder stays as written;
                // a non-String variable fails the cast.
                val key = match.groupValues[1]
                when (key) {
                    "stage" -> router.stage?.toString() ?: match.value
                    "API_URL" -> router.apiUrl ?: match.value
                    "BASE_URL" -> router.baseUrl ?: match.value
                    else -> (router.variables[key] as String?) ?: match.value
                }
            }
            11 -> {
                val context = target as Context
                val bundle = argument as Bundle?
                val controller = J5.o4_2.b(context)
                // The controller is built from the context, given the possibly null bundle, and
                // returned to the caller.
                controller.d(bundle)
                controller
            }
            12 -> {
                val callback = target as Function2<Any?, Any?, Any?>
                val converter = v.d_2.k
                val animationValue = argument as v.j
                // The callback receives the current value together with the value passed through
                // the converter's o function.
                callback.invoke(
                    animationValue.e.value,
                    (converter.o as Function1<Any?, Any?>).invoke(animationValue.f)
                )
                Unit
            }
            13 -> {
                val state = target as v.z0_2
                // The state is wrapped in EffectLambda with index 10 and that object is returned,
                // not run.
                EffectLambda(10, state)
            }
            14 -> {
                val channel = target as v8.c_2
                channel.h(null)
                Unit
            }
            15 -> {
                // Builds the cached border drawing for the current outline
                val node = target as x.E_2
                val cacheScope = argument as n0.c_2
                val drawResult: n5.i_2
                // A border is built only when the product cacheScope.a() * node.D is non-negative
                // and minDimension is positive; otherwise the DrawLambda(27) result is cached
                // instead.
                if (cacheScope.a() * node.D >= 0f && p0.d_2.c(cacheScope.m.d()) > 0f) {
                    // When e1.f_2.b(node.D, 0f) holds, the width is exactly 1 px; otherwise the
                    // product is rounded up, so 2.3 becomes 3.
                    val strokeWidthPx = if (e1.f_2.b(node.D, 0f)) {
                        1f
                    } else {
                        ceil(cacheScope.a() * node.D)
                    }
                    val minDimension = p0.d_2.c(cacheScope.m.d())
                    // The width is capped at half of minDimension, rounded up. With minDimension 5
                    // and strokeWidthPx 4, the result is min(4, ceil(2.5)) = 3.
                    val strokeWidth = min(strokeWidthPx, ceil(minDimension / 2f))
                    val halfStroke = strokeWidth / 2f
                    // The float's bits fill both 32-bit halves of one Long, so x and y of topLeft
                    // are both halfStroke.
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                        (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // Width is read from the high 32 bits of the packed size and height from the
                    // low bits. Both shrink by strokeWidth and are repacked width-high. For a
                    // 100x40 size and stroke 3, topLeft is (1.5, 1.5) and borderSize is (97, 37).
                    val borderWidth = Float.fromBits((cacheScope.m.d() shr 32).toInt()) - strokeWidth
                    val borderHeight = Float.fromBits((cacheScope.m.d() and 0xffffffffL).toInt()) - strokeWidth
                    val borderSize = (borderHeight.toRawBits().toLong() and 0xffffffffL) or
                        (borderWidth.toRawBits().toLong() shl 32)
                    val fullStrokeWidth = strokeWidth * 2f
                    // fillArea is true when twice the stroke exceeds minDimension, so the border
                    // would cover the whole shape. For 100x40 with stroke 3, 6 > 40 is false.
                    val fillArea = fullStrokeWidth > p0.d_2.c(cacheScope.m.d())
                    val outline = node.F.a(cacheScope.m.d(), cacheScope.m.getLayoutDirection(), cacheScope)
                    // The outline's runtime class picks the path: q0.E_2, q0.G_2 or q0.F_2. Any
                    // other class throws NoWhenBranchMatchedException.
                    if (outline is q0.E_2) {
                        val brush = node.E
                        val path = outline.f
                        if (fillArea) {
                            drawResult = cacheScope.b(OutlineLambda(18, outline, brush))
                        } else {
                            val config: Int
                            val colorFilter: q0.l_2?
                            if (brush != null) {
                                colorFilter = q0.l_2(Color.b(brush.a, 1f), 5)
                                config = 1
                            } else {
                                config = 0
                                colorFilter = null
                            }
                            val pathBounds = path.d()
                            val top = pathBounds.b
                            val left = pathBounds.a
                            // node.C is created once and keeps the border path, bitmap, canvas and
                            // draw scope, so later rebuilds reuse them instead of allocating
                            // again.
                            if (node.C == null) {
                                node.C = x.A_2()
                            }
                            val cache = node.C!!
                            var borderPath = cache.d
                            if (borderPath == null) {
                                borderPath = q0.k.a()
                                cache.d = borderPath
                            }
                            // The reused path is reset before being rebuilt from pathBounds and
                            // combined with the outline path.
                            borderPath.f()
                            q0.i_2.b(borderPath, pathBounds)
                            borderPath.e(borderPath, path, 0)
                            val bitmapRef = Ref.ObjectRef<q0.e_2>()
                            val width = ceil(pathBounds.c - left).toInt()
                            // The bitmap size is the bounds rounded up, packed width-high. Bounds
                            // from left 2.2 to right 50.7 give width ceil(48.5) = 49.
                            val size = (ceil(pathBounds.d - top).toInt().toLong() and 0xffffffffL) or
                                (width.toLong() shl 32)
                            val borderCache = node.C!!
                            var imageBitmap = borderCache.a
                            var canvas = borderCache.b
                            val currentConfig = if (imageBitmap != null) q0.B_2(imageBitmap.a()) else null
                            // When the existing bitmap reports config 0 it counts as compatible
                            // with any request. Otherwise its config must equal the requested one.
                            val compatible = if (currentConfig == null || currentConfig.a != 0) {
                                val existingConfig = if (imageBitmap != null) q0.B_2(imageBitmap.a()) else null
                                existingConfig != null && config == existingConfig.a
                            } else {
                                true
                            }
                            // A new bitmap and canvas are made when either is missing, the cached
                            // bitmap is too small in either dimension, or the config is
                            // incompatible. A larger bitmap is reused, so a cached 60x30 serves a
                            // 49x20 request, but 70x20 forces a new one.
                            if (imageBitmap == null || canvas == null ||
                                (size shr 32).toInt() > imageBitmap.a.width ||
                                (size and 0xffffffffL).toInt() > imageBitmap.a.height ||
                                !compatible
                            ) {
                                imageBitmap = q0.z_2.e((size shr 32).toInt(), (size and 0xffffffffL).toInt(), config)
                                borderCache.a = imageBitmap
                                canvas = q0.b_2()
                                canvas.a = Canvas(imageBitmap.a)
                                borderCache.b = canvas
                            }
                            var canvasScope = borderCache.c
                            if (canvasScope == null) {
                                canvasScope = s0.b_2()
                                borderCache.c = canvasScope
                            }
                            val drawContext = canvasScope.n
                            val drawParams = canvasScope.m
                            val drawSize = SizeUtils.toSize(size)
                            val layoutDirection = cacheScope.m.getLayoutDirection()
                            val scope: s0.d_2 = canvasScope
                            // The shared draw parameters are saved, pointed at this cache scope,
                            // layout direction, canvas and size for drawing, and put back after
                            // the bitmap is filled, so later users of canvasScope see their
                            // earlier values.
                            val previousDensity = drawParams.a
                            val previousLayoutDirection = drawParams.b
                            val previousCanvas = drawParams.c
                            val previousSize = drawParams.d
                            drawParams.a = cacheScope
                            drawParams.b = layoutDirection
                            drawParams.c = canvas
                            drawParams.d = drawSize
                            canvas.d()
                            s0.d_2.r(scope, Color.b, 0L, drawSize, 0f, null, 58)
                            // Translating by the negative bounds origin maps the bounds' top-left
                            // corner to the bitmap origin. The finally block undoes it even if
                            // drawing throws.
                            val translateX = -left
                            val translateY = -top
                            (drawContext.n_3 as n5.i_2).x(translateX, translateY)
                            try {
                                s0.d_2.R(scope, outline.f, brush, 0f, Stroke(fullStrokeWidth), 52)
                                val scaledWidth = Float.fromBits((scope.d() shr 32).toInt())
                                // Each scale factor is (extent + 1) / extent, so a 49 px width
                                // scales by 50/49, about 1.0204, around the pivot from scope.i0().
                                val scaleX = (scaledWidth + 1f) / Float.fromBits((scope.d() shr 32).toInt())
                                val scaleY = (Float.fromBits((scope.d() and 0xffffffffL).toInt()) + 1f) /
                                    Float.fromBits((scope.d() and 0xffffffffL).toInt())
                                val pivot = scope.i0()
                                val savedSize = drawContext.u()
                                // The scaled draw sits between drawContext.j().d() and
                                // drawContext.j().o(), and the saved size is restored in finally,
                                // so a throw does not leave the transform in place.
                                drawContext.j().d()
                                try {
                                    (drawContext.n_3 as n5.i_2).q(scaleX, scaleY, pivot)
                                    s0.d_2.R(scope, borderPath, brush, 0f, null, 28)
                                } finally {
                                    drawContext.j().o()
                                    drawContext.I(savedSize)
                                }
                            } finally {
                                (drawContext.n_3 as n5.i_2).x(-translateX, -translateY)
                            }
                            canvas.o()
                            drawParams.a = previousDensity
                            drawParams.b = previousLayoutDirection
                            drawParams.c = previousCanvas
                            drawParams.d = previousSize
                            // Bitmap.prepareToDraw is called only after all drawing into it is
                            // done and the shared parameters are restored.
                            imageBitmap.a.prepareToDraw()
                            // The ObjectRef carries the finished bitmap into x.D_2 together with
                            // the bounds, packed size and colour filter.
                            bitmapRef.element = imageBitmap
                            drawResult = cacheScope.b(x.D_2(pathBounds, bitmapRef, size, colorFilter))
                        }
                    } else if (outline is q0.G_2) {
                        val brush = node.E
                        val roundRect = outline.f
                        // Shapes accepted by BrushUtils.isSimpleShape are drawn directly from the
                        // precomputed topLeft, borderSize and stroke, with no path or bitmap.
                        if (BrushUtils.isSimpleShape(roundRect)) {
                            val cornerRadius = roundRect.e
                            val stroke = Stroke(strokeWidth)
                            drawResult = cacheScope.b(
                                x.C_2(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke)
                            )
                        } else {
                            if (node.C == null) {
                                node.C = x.A_2()
                            }
                            val cache = node.C!!
                            var borderPath = cache.d
                            if (borderPath == null) {
                                borderPath = q0.k.a()
                                cache.d = borderPath
                            }
                            borderPath.f()
                            q0.i_2.c(borderPath, roundRect)
                            // Unless fillArea is set, an inner rounded rect, inset by strokeWidth
                            // with every corner passed through x.y_2.m, is combined with the outer
                            // path. Corners are passed in field order e, f, g, h even though the
                            // last two are computed the other way round.
                            if (!fillArea) {
                                val insetPath = q0.k.a()
                                val insetWidth = roundRect.b() - strokeWidth
                                val insetHeight = roundRect.a() - strokeWidth
                                val firstCorner = x.y_2.m(roundRect.e, strokeWidth)
                                val secondCorner = x.y_2.m(roundRect.f, strokeWidth)
                                val fourthCorner = x.y_2.m(roundRect.h, strokeWidth)
                                val thirdCorner = x.y_2.m(roundRect.g, strokeWidth)
                                q0.i_2.c(
                                    insetPath,
                                    p0.c_2(
                                        strokeWidth, strokeWidth, insetWidth, insetHeight,
                                        firstCorner, secondCorner, thirdCorner, fourthCorner
                                    )
                                )
                                borderPath.e(borderPath, insetPath, 0)
                            }
                            drawResult = cacheScope.b(OutlineLambda(17, borderPath, brush))
                        }
                    } else {
                        if (outline !is q0.F_2) {
                            throw NoWhenBranchMatchedException()
                        }
                        val brush = node.E
                        // With fillArea the whole size is filled from the origin. Otherwise a
                        // stroke centred on a rect inset by halfStroke stays inside the bounds:
                        // for 100x40 and stroke 3 the rect is (1.5, 1.5) by 97x37 and the stroke
                        // spans 0 to 100 and 0 to 40.
                        val rectTopLeft = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) cacheScope.m.d() else borderSize
                        val style: DrawStyle = if (fillArea) Fill.b else Stroke(strokeWidth)
                        drawResult = cacheScope.b(x.B_2(brush, rectTopLeft, rectSize, style))
                    }
                } else {
                    drawResult = cacheScope.b(DrawLambda(27))
                }
                drawResult
            }
            16 -> {
                val scrollState = target as x.t0_2
                val delta = argument as Float
                val valueState = scrollState.a
                // The carried fraction f is added so small deltas add up across calls, and the
                // total is clamped to [0, scrollState.e.e()].
                val absolute = valueState.e() + delta + scrollState.f
                val newValue = absolute.coerceIn(0f, scrollState.e.e().toFloat())
                val unchanged = absolute == newValue
                val consumed = newValue - valueState.e()
                val consumedInt = Math.round(consumed)
                // Only the rounded part is applied and the remainder is carried. With value 10, f
                // 0.3 and delta 2.4, absolute is 12.7 and 3 is applied, giving 13 with f about
                // -0.3, and the full 2.4 is reported. With value 18 of max 20 and delta 5, only 2
                // is applied and returned.
                valueState.f(valueState.e() + consumedInt)
                scrollState.f = consumed - consumedInt
                if (unchanged) delta else consumed
            }
            17 -> {
                val loader = target as Loader
                val text = ((argument as Response).payload.data as ResponseData).text
                // A null text is ignored; a response that is not a Response with ResponseData data
                // fails the casts.
                if (text != null) {
                    (loader.callback as WebActions).invoke(text)
                }
                Unit
            }
            18 -> {
                val gestureState = target as y.U0_2
                val offset = argument as p0.a_2
                p0.a_2(gestureState.c(gestureState.k_2, offset.a, gestureState.j))
            }
            else -> {
                // Reached for every index not matched above, not only the next one in sequence.
                val tapTarget = target as y7.k
                tapTarget.e(true)
                Unit
            }
        }
    }
}
