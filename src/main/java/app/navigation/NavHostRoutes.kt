/*
 * Holds three unrelated single-argument callbacks, and caseIndex picks one. host, colorState and
 * disposeMode are cast to a different type or role in each branch. In branch 0 disposeMode feeds
 * the splash transition, in branch 1 it is the token that entries are compared against, and in the
 * last branch it is the offset limit. A caller must pair each caseIndex with the argument types
 * that its branch casts to, or the casts throw ClassCastException.
 */
package app.navigation

import H0.U_2
import H0.V_2
import J5.f5_2
import J5.n4_2
import S.l_2
import S.o_2
import S.p0_2
import S.v_2
import app.anim.SplashTransition
import app.bridge.WebAppController
import s.D_2
import x.r0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder

/**
 * Several callbacks sharing one class: case 0 builds the NavHost routes, case 1 drops
 * tracked entries whose token differs from the current one, and any other case places
 * content shifted by a bounded offset.
 */
class NavHostRoutes(
    val disposeMode: Int,
    val caseIndex: Int,
    val host: Any,
    val colorState: Any,
) : (Any) -> Any {

    override fun invoke(p1: Any): Any = when (caseIndex) {
        0 -> {
            // Each n4_2.a call passes the graph, a route pattern, an optional transition, the
            // content lambda and a trailing int.
            val host = host as WebAppController
            val colorState = colorState as MutableState<Any?>
            val g = p1 as NavGraphBuilder
            // The RouteContent index must match that route's branch in RouteContent; the numbers
            // do not follow registration order, so envErrorScreen uses 7.
            n4_2.a(g, "envErrorScreen", null, composableLambdaInstance(-1511922409, true, RouteContent(host, 7)), 254)
            // RouteContent has no explicit branch for 12, so this instance reaches its else
            // branch, which renders the download screen.
            n4_2.a(g, "downloadScreen/{url}", null, composableLambdaInstance(31885312, true, RouteContent(host, 12)), 254)
            n4_2.a(g, "passcodeScreen", null, composableLambdaInstance(-936075617, true, RouteContent(host, 0)), 254)
            // splashScreen is the only route given a transition, built from disposeMode, and the
            // only one that passes 238 rather than 254.
            n4_2.a(
                g,
                "splashScreen",
                SplashTransition(disposeMode, 1),
                composableLambdaInstance(-1904036546, true, RouteContent(host, 1)),
                238,
            )
            n4_2.a(g, "inAppUpdateScreen", null, composableLambdaInstance(1422969821, true, RouteContent(host, 2)), 254)
            n4_2.a(g, "mainScreen", null, composableLambdaInstance(455008892, true, RouteContent(host, 3)), 254)
            n4_2.a(g, "notificationScreen/{url}", null, composableLambdaInstance(-512952037, true, RouteContent(host, 4)), 254)
            n4_2.a(g, "onboardingScreen", null, composableLambdaInstance(-1480912966, true, RouteContent(host, 5)), 254)
            n4_2.a(g, "noInternetScreen", null, composableLambdaInstance(1846093401, true, RouteContent(host, 6)), 254)
            n4_2.a(g, "errorScreen", null, composableLambdaInstance(878132472, true, RouteContent(host, 8)), 254)
            // iapScreen is the only route that needs colorState, so it uses its own content class.
            n4_2.a(g, "iapScreen", null, composableLambdaInstance(1040898188, true, IapRouteContent(host, colorState)), 254)
            n4_2.a(g, "pdfScreen", null, composableLambdaInstance(72937259, true, RouteContent(host, 9)), 254)
            n4_2.a(g, "externalUrlsForLogin", null, composableLambdaInstance(-895023670, true, RouteContent(host, 10)), 254)
            n4_2.a(g, "googleGsiLoginScreen", null, composableLambdaInstance(-1862984599, true, RouteContent(host, 11)), 254)
            // This route reuses a shared content instance rather than building a new one.
            n4_2.a(g, "licenseBlockedScreen/{blockType}", null, LicenseBlockedScreen.content, 254)
            Unit
        }
        1 -> {
            val k = host as p0_2
            val slotMap = colorState as D_2
            val r = p1 as l_2
            // If any of the three checks fails, nothing is removed.
            if (k.e == disposeMode && slotMap == k.f && r is o_2) {
                val longs = slotMap.a
                // Words 0 through size-2 are scanned; with fewer than two words lastIndex is
                // negative and the loop never runs.
                val lastIndex = longs.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var word = longs[i]
                        // Skip groups of eight slots that are all empty or deleted
                        if ((((word.inv() shl 7) and word) and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 7 only on the last word and 8 otherwise: with lastIndex 1,
                            // i=0 gives inv(-1)=0, so count 8, and i=1 gives inv(0)=-1, whose sign
                            // bit makes count 7.
                            val count = 8 - (((i - lastIndex).inv() ushr 31))
                            var j = 0
                            while (j < count) {
                                // Each pass shifts the word right by 8, so slot j is tested on its
                                // own byte, and only a byte below 128 is handled.
                                if ((0xffL and word) < 128L) {
                                    // Example: word i=2, slot j=3 gives index 19.
                                    val index = (i shl 3) + j
                                    val key = slotMap.b[index]
                                    if (slotMap.c[index] != disposeMode) {
                                        // The key is read before slotMap.f(index) runs, and the
                                        // other calls use that key first.
                                        f5_2.d(r.s, key, k)
                                        if (key is v_2) {
                                            if (!r.s.c(key)) {
                                                f5_2.e(r.v, key)
                                            }
                                            k.g?.k(key)
                                        }
                                        slotMap.f(index)
                                    }
                                }
                                j++
                                word = word shr 8
                            }
                            // Only the last word has count 7, so the scan stops after it.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        } else {
                            i++
                        }
                    }
                }
            }
            Unit
        }
        else -> {
            val parent = host as r0_2
            val cellArray = colorState as V_2
            val scope = p1 as U_2
            // A negative extent is clamped to 0. With limit 120, an extent of 300 gives offset
            // -120, 50 gives -50 and -10 gives 0.
            val extent = parent.A.a.e().coerceAtLeast(0)
            val limit = disposeMode
            val offset = -(if (extent > limit) limit else extent)
            // parent.B selects the axis: when true the shift is vertical, otherwise horizontal.
            val x = if (parent.B) 0 else offset
            val y = if (parent.B) offset else 0
            // scope.m is true only for the duration of U_2.o and is reset right after.
            scope.m = true
            U_2.o(scope, cellArray, x, y)
            scope.m = false
            Unit
        }
    }
}
