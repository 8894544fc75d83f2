/*
 * Builds the Compose UI for a rounded bottom tab bar and a modal sheet that lists menu items, plus
 * a helper that slides a view. renderTabs collects the menus, the bar visibility and the sheet
 * flag from TabsConfig flows with collectAsState. It draws up to three text tabs and a "more"
 * button, and the button opens the sheet by setting bottomSheetVisible to true. renderBottomSheet
 * draws each item through renderItem, which shows a remote image, an asset image or a text circle
 * from renderText. Taps go out through the handleUrl callback, and closing the sheet writes
 * bottomSheetVisible back to false, so that flag is the state both screens share.
 */
package app.ui

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import app.model.MenuItem
import app.tabs.TabsConfig
import app.util.translate
import coil.compose.rememberAsyncImagePainter
import com.evrodex.MainActivity

/**
 * Holds the slide direction read by the animateTranslation member extension; the composables live
 * in the companion object and never read it.
 */
class ComposeScreens(val direction: Int) {
// 0 slides the view vertically, 1 to the left, any other value to the right
companion object {

/**
 * Draws one 65 dp tappable card holding a 40 dp circular icon followed by the translated label. A
 * tap first passes the item url, or an empty string when it is null, to handleUrl and then calls
 * updater. Every color must be a string that Color.parseColor accepts, or parsing throws.
 */
@JvmStatic
@Composable
fun renderItem(
    menuItemData: MenuItem,
    bgColor: String,
    menuItemFontColor: String,
    activity: MainActivity,
    handleUrl: (url: String) -> Unit,
    isVisible:Boolean,
    updater:() -> Unit
) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(65.dp)
        .padding(5.dp)
        .pointerInput(Unit) {
            detectTapGestures(onTap = { handleUrl(menuItemData.url ?: ""); updater() })
        }) {
        // slightly lighter than a black background, slightly darker than any other
        val cardColor = if (bgColor == "#000000") {
            // Example: blending #000000 10% toward white gives about 0.1 * 255 = 25 per channel,
            // roughly #191919, while #ffffff blended toward black gives about 229 per channel.
            ComposeColor(ColorUtils.blendARGB(Color.parseColor(bgColor), Color.WHITE, 0.1f))
        } else {
            ComposeColor(ColorUtils.blendARGB(Color.parseColor(bgColor), Color.BLACK, 0.1f))
        }
        Box(modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(10.dp))
            .background(cardColor)) {
            Row(modifier = Modifier.padding(7.dp), verticalAlignment = Alignment.CenterVertically) {
                val name = menuItemData.name
                val url = menuItemData.url
                // The item skips image lookup and goes straight to the text circle only when name
                // and url are both null or empty.
                if (!name.isNullOrEmpty() || !url.isNullOrEmpty()) {
                    // A remote image is loaded through Coil only while isVisible is true and the
                    // url begins with "http". Otherwise the asset path below is tried, so an
                    // "https" url with isVisible false still falls back to the asset named by
                    // name.
                    if (isVisible && url != null && url.startsWith("http") && url.isNotEmpty()) {
                        Image(
                            painter = rememberAsyncImagePainter(url),
                            contentDescription = null,
                            modifier = Modifier.size(40.dp).padding(5.dp).clip(CircleShape),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        // Because remember is keyed on the name, the asset is opened once per name
                        // and the stream is closed by use. A null name makes !! throw, and the
                        // catch turns that into null, as it does for a missing asset, which leads
                        // to the text circle.
                        val drawable = remember(menuItemData.name) { try {
                            val ims = activity.assets.open(menuItemData.name!!)
                            ims.use { Drawable.createFromStream(it, null) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        } }
                        // createFromStream yields null when the stream can't be decoded, and that
                        // case also ends in renderText.
                        if (drawable != null) {
                            val bitmap: Bitmap = drawable.toBitmap()
                            Image(
                                painter = BitmapPainter(bitmap.asImageBitmap()),
                                contentDescription = null,
                                modifier = Modifier.size(40.dp).padding(5.dp).clip(CircleShape),
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            // The arguments are passed as (menuItemFontColor, bgColor), so the
                            // circle is filled with the item font color and its text is drawn in
                            // the card background color.
                            renderText(menuItemFontColor, bgColor, menuItemData)
                        }
                    }
                } else {
                    renderText(menuItemFontColor, bgColor, menuItemData)
                }
                val label = menuItemData.label
                // The label sits beside the icon, centered in the row's height, and is cut with an
                // ellipsis after two lines.
                if (label != null) {
                    Box(
                        modifier = Modifier.fillMaxHeight().wrapContentWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        val menuItemTextColor=Color.parseColor(menuItemFontColor)
                        Text(
                            translate(label),
                            modifier = Modifier.wrapContentSize(),
                            color = ComposeColor(menuItemTextColor),
                            fontSize = 13.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = TextStyle(lineHeight = 16.sp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Fallback icon: a 40 dp circle filled with backgroundColor that shows the translated label in
 * fontColor at 16 sp.
 */
@JvmStatic
@Composable
fun renderText(backgroundColor: String, fontColor: String, menuItemData: MenuItem){
    Box(
        modifier = Modifier
            .size(40.dp)
            .padding(5.dp)
            .clip(CircleShape)
            .background(ComposeColor(Color.parseColor(backgroundColor))),
        contentAlignment = Alignment.Center
    ) {
        Text(
            translate(menuItemData.label),
            modifier = Modifier.wrapContentSize(),
            color = ComposeColor(Color.parseColor(fontColor)),
            fontSize = 16.sp
        )
    }
}

/**
 * Draws the tab bar for menus[menuIndex] and, when requested, the item sheet. Missing menu data
 * falls back to height 30, text #ffffff and background #000000. A menuIndex of -1, or one past the
 * end of the list, leaves currentMenu and tabs null, so neither the bar nor the sheet appears.
 */
@JvmStatic
@Composable
fun renderTabs(
    activity: MainActivity,
    menuIndex: Int,
    context: MainActivity,
    swipeForward: Int,
    menubarConf: TabsConfig?,
    handleUrl: (url: String) -> Unit,
) {
    // Both flags are read as State, so the bar and the sheet recompose whenever their flows
    // change.
    var bottomSheetState: State<Boolean>? = menubarConf?.bottomSheetVisible?.collectAsState()
    val bottomBar: State<Boolean>? = menubarConf?.visible?.collectAsState()
    var lastContext: MainActivity? = null
    val menuState = menubarConf?.menuData?.collectAsState()
    val currentMenu = menuState?.value?.data?.menus?.getOrNull(menuIndex)
    val bottom_nav_height = currentMenu?.height ?: 30
    val tabs = currentMenu?.items
    val menu_active_color = currentMenu?.textColor ?: "#ffffff"
    val bottom_nav_color = currentMenu?.backgroundColor ?: "#000000"
    val navBarHeight = menubarConf?.navBarHeight?.collectAsState()
    // Runs once when renderTabs enters composition and resets a sheet flag still left true, so a
    // screen that comes back starts with the sheet closed.
    LaunchedEffect(true) {
        lastContext = context
        if (bottomSheetState?.value == true) {
            menubarConf?.bottomSheetVisible?.value = false
        }
    }
    if (bottomBar != null && bottomBar.value && menuIndex != -1) {
        val menuCount = menuState?.value?.data?.menus?.size ?: 0
        if (menuCount > menuIndex) {
            // The bottom padding adds the menu height to navBarHeight; a height of 30 with
            // navBarHeight 48 lifts the bar 78 dp off the bottom.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = bottom_nav_height.dp + (navBarHeight?.value ?: 0).dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                Row(
                    modifier = Modifier
                        .height(35.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(60.dp))
                        .background(ComposeColor(Color.parseColor(bottom_nav_color))),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.size(10.dp))
                    Log.e("Secadasfs",tabs.toString())
                    // For each tab, a separator color is made by blending the bar color 20% toward
                    // white and dropping the two alpha hex digits. For #000000 that gives
                    // 0xff333333, hex "ff333333", and so "#333333".
                    tabs?.forEachIndexed { index, itemData ->
                        val separatorColor = "#" + Integer.toHexString(
                            ColorUtils.blendARGB(Color.parseColor(bottom_nav_color), Color.WHITE, 0.2f)
                        ).substring(2)
                        // With six tabs, indexes 0 to 2 become text tabs, index 3 becomes the more
                        // button, and indexes 4 and 5 appear only in the sheet, which gets the
                        // whole list. With exactly four tabs, the fourth is also reachable only
                        // through the sheet.
                        if (index > 3) {
                            // only the first three tabs and the "more" button are shown
                        } else if (index == 3) {
                            // The surrounding box and the IconButton both set bottomSheetVisible
                            // to true, so a tap anywhere over the box's full height opens the
                            // sheet.
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .pointerInput(Unit) {
                                        detectTapGestures(onTap = { menubarConf?.bottomSheetVisible?.value = true })
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                Box(modifier = Modifier.size(20.dp).clip(CircleShape)) {
                                    IconButton(
                                        onClick = { menubarConf?.bottomSheetVisible?.value = true },
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .background(ComposeColor(Color.parseColor(separatorColor)))
                                            .clip(CircleShape)
                                    ) {
                                        Icon(
                                            Icons.Default.MoreVert,
                                            contentDescription = null,
                                            tint = ComposeColor(Color.parseColor(menu_active_color))
                                        )
                                    }
                                }
                            }
                        } else {
                            val text = translate(itemData.label)
                            // A "|" separator goes before tabs at indexes 1 and 2 only, so none
                            // leads the bar.
                            if (index > 0) {
                                Text(
                                    "|",
                                    modifier = Modifier.fillMaxHeight().padding(top = 5.dp),
                                    color = ComposeColor(Color.parseColor(separatorColor))
                                )
                            }
                            // A tab with a null label draws no text and takes no tap, though a
                            // separator may still precede it.
                            if (itemData.label != null) {
                                Text(
                                    text ?: "",
                                    modifier = Modifier
                                        .width(100.dp)
                                        .fillMaxHeight()
                                        .padding(start = 5.dp, top = 5.dp, end = 5.dp)
                                        .pointerInput(itemData) {
                                            detectTapGestures(onTap = { handleUrl(itemData.url ?: "") })
                                        },
                                    color = ComposeColor(Color.parseColor(menu_active_color)),
                                    fontSize = 14.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.size(10.dp))
                }
            }
        }
    }
    val sheetVisible = bottomSheetState
    // Without tabs there is nothing to list, so no sheet is shown.
    if (sheetVisible != null && sheetVisible.value && tabs != null) {
        // The sheet receives handleUrl as its item handler and a close callback that writes false
        // back to the flag, which removes the sheet on the next recomposition.
        renderBottomSheet(
            tabs,
            bottom_nav_color,
            menu_active_color,
            menubarConf,
            swipeForward,
            activity,
            context,
            handleUrl,
            onCloseBottomSheet = { menubarConf?.bottomSheetVisible?.value = false }
        )
    }
}

/**
 * Shows all the items in a modal sheet with a transparent scrim, so the screen behind is not
 * dimmed. menubarConf must be non-null because of the !!. Items load remote icons only when
 * swipeForward is positive.
 */
@JvmStatic
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderBottomSheet(
    items: List<MenuItem>,
    bgColor: String,
    fontColor: String,
    menubarConf: TabsConfig?,
    swipeForward: Int,
    activity: MainActivity,
    context: MainActivity,
    handleBottomNavBar: (follow_action: String) -> Unit,
    onCloseBottomSheet: () -> Unit
) {
    // showSheet is true on the first composition, so the sheet state is created Expanded, and
    // skipHiddenState false lets it be dismissed to Hidden.
    var showSheet by remember { mutableStateOf(true) }
    val swipeProgress = menubarConf!!.swipeProgress
    val sheetState = rememberStandardBottomSheetState(
        initialValue = if (showSheet) SheetValue.Expanded else SheetValue.Hidden,
        skipHiddenState = false
    )
    val configuration = LocalConfiguration.current
    // the sheet takes 60% of the screen height, 80% in landscape
    var heightFactor = 0.6
    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        heightFactor = 0.8
    }
    // Example: a screenHeightDp of 800 in portrait gives 480 dp, and 400 in landscape gives 320
    // dp.
    val height = (configuration.screenHeightDp * heightFactor).dp
    // Runs once on entry and sets showSheet to false if the flag was already cleared or the
    // activity is finishing.
    LaunchedEffect(true) {
        showSheet = menubarConf.bottomSheetVisible.value && !context.isFinishing
    }
    // Dismissing by swipe or by tapping outside calls onCloseBottomSheet first, then clears the
    // local showSheet.
    ModalBottomSheet(
        onDismissRequest = {
            onCloseBottomSheet()
            showSheet = false
        },
        sheetState = sheetState,
        containerColor = ComposeColor(Color.parseColor(bgColor)),
        scrimColor = ComposeColor.Transparent
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .verticalScroll(rememberScrollState())
        ) {
            items.forEach { item ->
                renderItem(item, bgColor, fontColor, activity, handleBottomNavBar, swipeForward > 0) {
                    swipeProgress.value = 0f
                    showSheet = false
                    onCloseBottomSheet()
                }
            }
        }
    }
}

}

/**
 * Animates the view toward the offset on an axis chosen by direction. For an offset of 100,
 * direction 0 sets translationY to 100, direction 1 sets translationX to -100, and any other value
 * sets translationX to 100. As a member extension, it can be called only with a ComposeScreens
 * instance in scope. The caller can chain a duration or listeners on the returned animator before
 * it starts on the next frame.
 */
fun View.animateTranslation(offset: Int): ViewPropertyAnimator {
    return when (this@ComposeScreens.direction) {
        0 -> this.animate().translationY(offset.toFloat())
        1 -> this.animate().translationX(-offset.toFloat())
        else-> this.animate().translationX(offset.toFloat())
    }

}

}
