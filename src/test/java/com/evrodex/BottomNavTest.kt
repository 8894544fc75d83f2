/*
 * Renders the bottom navigation bar from shipped config and checks two behaviours. First, each
 * icon-name family draws its own shape: the test takes a native-graphics screenshot and counts the
 * tinted pixels inside each icon's semantics bounds. Second, the highlighted tab index follows the
 * URL the web view finishes loading. That includes a param whose value is "start", which widens an
 * item's match to the pages under the param's key.
 */
package com.evrodex

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.json.JSONObject
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class BottomNavTest {
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachIconFamilyDrawsItsOwnIconAndAnUnknownNameTheFallback() {
        // The last name is unknown, so it draws the fallback icon; it sits last so that its area
        // can serve as the reference for the others.
        val icons = listOf("md mi-home", "ph ph-house", "ph-bold ph-heart", "lu-search", "ri-home-line", "ph ph-no-such-icon")
        val items = icons.mapIndexed { i, icon -> """{"label": "$i", "icon": "$icon", "link": "https://example.com/$i"}""" }
        // The bar color and the active color are both pure red, so every icon, selected or not, is
        // drawn in the one tint that the pixel count looks for.
        val activity = AppRun.launchShipped("bottomNav" to JSONObject("""{"navBars": [{"color": "#FF0000", "activeColor": "#FF0000", "items": $items}]}""")).get()
        AppRun.until(activity, "mainScreen")
        AppRun.advance(500)
        val root = activity.window.decorView
        // The whole decor view is drawn into an ARGB_8888 bitmap so that single pixels can be read
        // with getPixel.
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        // Each icon's drawn shape, told by the number of its pixels in the tint.
        val areas = AppRun.semanticsNodes(activity).filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("bottom nav icon") }
            .sortedBy { it.boundsInWindow.left }.map { node ->
                val b = node.boundsInWindow
                (b.left.toInt() until b.right.toInt()).sumOf { x -> (b.top.toInt() until b.bottom.toInt()).count { y -> screen.getPixel(x, y) == 0xFFFF0000.toInt() } }
            }
        // Six nodes carry the "bottom nav icon" description, one per item; sorting them by left
        // edge makes index i line up with icons[i].
        assertEquals(6, areas.size)
        // The fallback (ri_icon) is a disc; each family's placeholder shape covers a clearly other area.
        areas.dropLast(1).forEachIndexed { i, area -> assertTrue(icons[i], abs(area - areas.last()) > areas.last() / 10) }
    }

    @Test
    fun theHighlightedTabFollowsTheLoadedUrl() {
        val activity = AppRun.launchShipped("bottomNav" to JSONObject("""{"navBars": [{"items": [
                {"label": "Home", "link": "https://example.com/home"},
                {"label": "News", "link": "https://example.com/news"},
                {"label": "Shop", "link": "https://shop.example.org/", "params": [{"key": "https://example.com/cart", "value": "start"}]},
                {"label": "Profile", "link": "https://example.com/profile"}]}]}""")).get()
        AppRun.until(activity, "mainScreen")
        val view = AppRun.webView(activity)!!
        // Loads the URL, then calls onPageFinished by hand because the shadow web view does not
        // run its client callbacks. After 100 ms it reads the selectedTab state.
        fun pageLoad(url: String): Int {
            view.loadUrl(url)
            shadowOf(view).webViewClient.onPageFinished(view, url)
            AppRun.advance(100)
            return activity.dataObject.webState.selectedTab.value
        }
        // The URL equals the second item's link, so the selected index is 1.
        assertEquals(1, pageLoad("https://example.com/news"))
        // A "start" param of the third item takes the pages under it.
        assertEquals(2, pageLoad("https://example.com/cart/items?id=3"))
        // With a trailing slash the URL is still expected to match the first item, giving index 0.
        assertEquals(0, pageLoad("https://example.com/home/"))
    }
}
