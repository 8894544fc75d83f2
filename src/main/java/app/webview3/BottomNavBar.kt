/*
 * Draws a Compose bottom navigation bar for a WebView host and turns each tab's icon string into a
 * drawable. Tab data comes from the WebAppController's app config, and its visibility and
 * highlighted tab come from webState flows. BottomNavBar decides whether the bar shows and which
 * nav bar is used, then hands that index to NavItems, which lays out the tabs. A tabSelection
 * LiveData, when present, is copied into webState.selectedTab, and NavItems collects that flow to
 * mark the current tab; taps go back to onBottomNavItemClick. loadSupportLibFactory stands apart:
 * it uses reflection to get a factory handler from the WebView provider's class loader.
 */
package app.webview3

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.bridge.WebAppController
import app.icons.IconLoader
import app.icons.MaterialIcons
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesomeBrand
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesomeRegular
import com.evrodex.R
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException

/**
 * Shows the bar only when webState reports it visible and the config has at least one nav bar. It
 * then renders the nav bar at selectedIndex inside a 55dp full-width box painted with the
 * configured background colour.
 */
@Composable
fun BottomNavBar(dataObject: WebAppController) {

    // Collecting the flow as state makes visibility changes recompose the bar.
    val active = dataObject.webState.bottomNavVisible.collectAsState()
    // This is an index into navBars, not a tab index; -1 keeps the bar hidden until the
    // LaunchedEffect has run.
    val selectedIndex = remember { mutableIntStateOf(-1) }
    // White is used until the config supplies backgroundColor.
    val bgColor = remember { mutableStateOf("#ffffff") }

    dataObject.navigationModel?.tabSelection?.let {
        // observe is called again on every composition, so the same observer instance is kept per
        // controller; LiveData ignores a repeated observe with the same observer and owner.
        val observer = remember(dataObject) {
            Observer<Int> { index -> dataObject.webState.selectedTab.value = index }
        }
        // Binding to hostActivity removes the observer when that activity's lifecycle is
        // destroyed.
        it.observe(dataObject.hostActivity, observer)
    }

    val navItems = dataObject.getAppConfig().bottomNav?.navBars

    // Keyed on the navBars list, so it runs again only when a different list object arrives. An
    // empty or null list yields -1 (hidden); otherwise the first nav bar, index 0, is chosen.
    LaunchedEffect(navItems) {
        selectedIndex.intValue = if (navItems.isNullOrEmpty()) -1 else 0
        dataObject.getAppConfig().bottomNav?.backgroundColor?.let { bgColor.value = it }
    }

    // Both guards are needed: a visible bar with index -1 draws nothing, and a list emptied after
    // the effect ran also draws nothing.
    if (active.value && selectedIndex.intValue != -1) {
        if ((dataObject.getAppConfig().bottomNav?.navBars?.size ?: 0) > 0) {
            Box(
                modifier = Modifier
                    .height(55.dp)
                    .fillMaxWidth(1f)
                    .background(ComposeColor(Color.parseColor(bgColor.value)))
            ) {
                NavItems(selectedIndex.intValue, dataObject)
            }
        }
    }
}

/**
 * Renders every non-null tab of navBars[selectedIndex] as an evenly weighted icon and label
 * column. Each tab is highlighted when its index equals webState.selectedTab.
 */
@Composable
fun NavItems(
    selectedIndex: Int,
    dataObject: WebAppController
) {
    if (selectedIndex == -1) {
        return
    }

    // Returns early when the index is out of range, for example when selectedIndex is 0 and the
    // list is empty, so the get below cannot throw.
    if ((dataObject.getAppConfig().bottomNav?.navBars?.size ?: 0) <= selectedIndex) {
        return
    }

    val navItems = dataObject.getAppConfig().bottomNav?.navBars ?: return

    val interactionSource = remember { MutableInteractionSource() }

    // The list elements may be null, so navBar is checked before its tabs are read.
    val navBar = navItems[selectedIndex]

    // selectedTab is exposed read-only and collected here, so a new value from the LiveData
    // observer or elsewhere recomposes the highlight.
    val currentIndexState = dataObject.webState.selectedTab.asStateFlow().collectAsState()

    // The row is a fixed 560dp wide, with 5dp padding, and the weight-1 boxes split that width
    // among the tabs.
    Row(
        modifier = Modifier
            .width(560.dp)
            .padding(5.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val tabs = navBar?.items
        if (navBar != null && tabs != null) {
            tabs.forEachIndexed { index, tab ->
                if (tab == null) return@forEachIndexed
                Box(modifier = Modifier.weight(1f)) {
                    // The whole column height is the tap target, and indication = null suppresses
                    // the ripple. The tab and its list index go to the controller.
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) { dataObject.onBottomNavItemClick(tab, index) },
                        verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        val icon = tab.icon
                        val activity = dataObject.activity

                        var drawable: Drawable? = null
                        // An SVG icon is decoded asynchronously; this state brings it into the next composition.
                        val loadedSvg = remember(icon) { mutableStateOf<Drawable?>(null) }
                        // The icon prefix decides the source: asset image, Phosphor, Font Awesome,
                        // Material, Lucide, Remix or a plain PNG asset.
                        if (icon != null) {
                            // The outer catch logs anything a branch does not handle itself, so a
                            // bad icon string still leaves drawable null and falls through to the
                            // default icon.
                            try {
                                // An "img-" prefix means an asset file;
                                // IconLoader.resolveAssetPath maps the string to a path, and null
                                // means no file, which leaves the default icon.
                                if (icon.startsWith("img-")) {
                                    val assetPath = IconLoader.resolveAssetPath(activity, icon)
                                    if (assetPath != null) {
                                        // SVG assets need Coil's SvgDecoder. Other formats are
                                        // decoded directly from the asset stream below.
                                        if (assetPath.contains(".svg")) {
                                            val imageLoader = ImageLoader.Builder(activity)
                                                .components { add(SvgDecoder.Factory()) }
                                                .build()
                                            // allowHardware(false) asks Coil for a software bitmap
                                            // rather than a hardware one.
                                            val request = ImageRequest.Builder(activity)
                                                .data("file:///android_asset/$assetPath")
                                                .allowHardware(false)
                                                .build()
                                            // On the first pass loadedSvg is null, so the default
                                            // icon shows while the load runs in the activity's
                                            // lifecycleScope. Setting loadedSvg then recomposes
                                            // this column, and the second pass uses the decoded
                                            // drawable.
                                            if (loadedSvg.value != null) drawable = loadedSvg.value
                                            else activity.runOnUiThread {
                                                activity.lifecycleScope.launch {
                                                    loadedSvg.value = imageLoader.execute(request).drawable
                                                }
                                            }
                                        } else {
                                            // use closes the asset stream after decoding, even if
                                            // decoding throws.
                                            val stream = activity.assets.open(assetPath)
                                            drawable = stream.use { Drawable.createFromStream(it, null) }
                                        }
                                    }
                                } else if (icon.contains("ph-")) {
                                    try {
                                        val split = icon.split(" ")
                                        // The first token carries the weight. For "ph-bold
                                        // ph-house" this gives weight "bold" and iconName "house",
                                        // the map PhosphorBoldIconMap.json and the font
                                        // fonts/phosphor_bold.ttf. For "ph ph-house" the weight is
                                        // "regular", the map is PhosphorIconMap.json and the font
                                        // is phosphor_regular.ttf.
                                        val weight = if (split[0].contains("-")) {
                                            val sub = split[0].toString().split("-")
                                            sub[1].toString()
                                        } else {
                                            "regular"
                                        }
                                        // A single-token string such as "ph-house" has no
                                        // split[1]; the index error lands in the catch below and
                                        // leaves the default icon.
                                        val iconName = split[1].toString().replace("ph-", "")
                                        val mapFile = when (weight) {
                                            "bold" -> "PhosphorBoldIconMap.json"
                                            "fill" -> "PhosphorFillIconMap.json"
                                            "thin" -> "PhosphorThinIconMap.json"
                                            "light" -> "PhosphorLightIconMap.json"
                                            else -> "PhosphorIconMap.json"
                                        }
                                        // The map holds an Int code point per icon name; it is
                                        // turned into a one-character string and drawn with the
                                        // matching Phosphor font.
                                        val phIconText = IconLoader.loadIconMap(activity, mapFile)[iconName] as Int?
                                        val charStr = phIconText?.let { it.toChar().toString() }
                                        drawable = IconLoader.fontIconDrawable(activity, charStr, "fonts/phosphor_${weight}.ttf")
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else if (icon.contains("fas fa-") || icon.contains("fab fa-") || icon.contains("far fa-")) {
                                    var prefix = ""
                                    if (icon.contains("fas fa-")) {
                                        prefix = "faw_"
                                    } else if (icon.contains("fab fa-")) {
                                        prefix = "fab_"
                                    } else if (icon.contains("far fa-")) {
                                        prefix = "far_"
                                    }
                                    // The text after the first hyphen becomes the enum suffix. For
                                    // "fas fa-arrow-up", name is "arrow-up" and enumName is
                                    // "faw_arrow_up", looked up in FontAwesome.Icon.
                                    val name = icon.substring(icon.indexOf("-") + 1)
                                    val enumName = prefix + name.replace("-", "_")
                                    try {
                                        // valueOf throws IllegalArgumentException for a name that
                                        // is not in the chosen enum; the catch logs it and the
                                        // default icon is used.
                                        val iconicsIcon: IIcon = if (prefix.startsWith("faw_")) {
                                            FontAwesome.Icon.valueOf(enumName)
                                        } else if (prefix.startsWith("far_")) {
                                            FontAwesomeRegular.Icon.valueOf(enumName)
                                        } else {
                                            FontAwesomeBrand.Icon.valueOf(enumName)
                                        }
                                        drawable = IconicsDrawable(activity, iconicsIcon)
                                    } catch (e: IllegalArgumentException) {
                                        e.printStackTrace()
                                    }
                                } else if (icon.startsWith("md") || icon.startsWith("gmd")) {
                                    try {
                                        // "md mi-home" loses "md", "mi-" and spaces to become
                                        // "home". "gmd-home" keeps its prefix and becomes
                                        // "gmd_home".
                                        val iconName = if (icon.startsWith("md")) {
                                            icon.replace("md", "").replace("mi-", "").replace("-", "_").replace(" ", "")
                                        } else {
                                            icon.replace("-", "_").replace(" ", "_")
                                        }
                                        // A name absent from MaterialIcons.names makes the !!
                                        // throw; the catch logs it and the default icon is used.
                                        val bitmap = IconLoader.loadBitmap(activity, MaterialIcons.names[iconName]!!)
                                        drawable = BitmapDrawable(activity.resources, bitmap)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else if (icon.startsWith("lu")) {
                                    try {
                                        // "lu-activity" becomes "activity", whose code point in
                                        // LucideIconMap.json is drawn with the Lucide font.
                                        val iconName = icon.replace("lu-", "")
                                        val luIconText = IconLoader.loadIconMap(activity, "LucideIconMap.json")[iconName] as Int?
                                        val charStr = luIconText?.let { it.toChar().toString() }
                                        drawable = IconLoader.fontIconDrawable(activity, charStr, "fonts/lucide_icon.ttf")
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else if (icon.startsWith("ri")) {
                                    try {
                                        // "ri-home-line" becomes "home-line", looked up in
                                        // RemixIconMap.json and drawn with the Remix font.
                                        val iconName = icon.replace("ri-", "")
                                        val riIconText = IconLoader.loadIconMap(activity, "RemixIconMap.json")[iconName] as Int?
                                        val charStr = riIconText?.let { it.toChar().toString() }
                                        drawable = IconLoader.fontIconDrawable(activity, charStr, "fonts/remix_icon.ttf")
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    try {
                                        // Any other string is read as the base name of a PNG
                                        // asset, so "home" opens "home.png".
                                        val stream = activity.assets.open("$icon.png")
                                        drawable = stream.use { Drawable.createFromStream(it, null) }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        try {
                            // Every branch that fails or finds nothing, and a still-loading SVG,
                            // ends here with R.drawable.ri_icon.
                            if (drawable == null) {
                                drawable = activity.getDrawable(R.drawable.ri_icon)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // The painter is drawn from whichever drawable this pass produced, so the
                        // SVG swap above shows up once loadedSvg changes.
                        val painter = rememberDrawablePainter(drawable)
                        Icon(
                            painter = painter,
                            contentDescription = "bottom nav icon",
                            modifier = Modifier.size((if (currentIndexState.value == index) 24 else 22).dp),
                            tint = ComposeColor(Color.parseColor(
                                if (currentIndexState.value == index && !navBar.activeColor.isNullOrEmpty()) navBar.activeColor else (navBar.color ?: "#000000")
                            ))
                        )

                        val label = translatedText(tab.label)

                        // The label uses the same colour rule as the icon, and the selected tab is
                        // shown in 13sp bold instead of 12sp normal. Because softWrap is off, a
                        // long label is cut with an ellipsis.
                        Text(
                            text = label,
                            color = ComposeColor(Color.parseColor(
                                if (currentIndexState.value == index && !navBar.activeColor.isNullOrEmpty()) navBar.activeColor else (navBar.color ?: "#000000")
                            )),
                            fontSize = (if (currentIndexState.value == index) 13 else 12).sp,
                            fontWeight = when (currentIndexState.value == index) {
                                true -> FontWeight.Bold
                                else -> FontWeight.Normal
                            },
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false
                        )
                    }
                }
            }
        }
    }
}

/**
 * Obtains the WebView provider's support-library factory as an InvocationHandler. It finds the
 * provider's class loader, loads the Chromium glue class SupportLibReflectionUtil through it, and
 * calls that class's static createWebViewProviderFactory.
 */
@Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
fun loadSupportLibFactory(): InvocationHandler {
    // From API 28, WebView.getWebViewClassLoader returns the provider's class loader directly.
    val loader: ClassLoader? = if (Build.VERSION.SDK_INT >= 28) {
        WebView.getWebViewClassLoader()
    } else {
        val factory: Any?
        try {
            // Before API 28 the hidden static getFactory is called by reflection, and the returned
            // factory object's class loader is used. Its checked reflection errors are rethrown as
            // RuntimeException.
            val method = WebView::class.java.getDeclaredMethod("getFactory")
            method.isAccessible = true
            factory = method.invoke(null)
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        }
        factory!!.javaClass.classLoader
    }
    // Passing false loads the glue class without running its static initializers.
    val glueClass = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, loader)
    // invoke(null) calls the method statically, and the result is cast to InvocationHandler for
    // the caller.
    return glueClass.getDeclaredMethod("createWebViewProviderFactory").invoke(null) as InvocationHandler
}
