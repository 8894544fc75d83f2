package app.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import app.model.MenuItem
import config.AppSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * View state of the floating tab bar and its "more" sheet (ComposeScreens.renderTabs and
 * renderBottomSheet): which menus exist, whether the bar and the sheet show, the height of the
 * system navigation bar under it, and the sheet's swipe progress.
 */
class TabsConfig(menus: List<Menu> = emptyList()) {
    /** The menus; renderTabs shows menuData.data.menus[menuIndex]. */
    val menuData: MutableStateFlow<MenuData?> = MutableStateFlow(MenuData(MenuList(menus)))

    /** Whether the tab bar shows. */
    val visible: MutableStateFlow<Boolean> = MutableStateFlow(menus.isNotEmpty())

    /** Whether the "more" sheet is open. */
    val bottomSheetVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The system navigation bar's height in dp, added to the bar's bottom padding. */
    val navBarHeight: MutableStateFlow<Int> = MutableStateFlow(0)

    /** Progress of a swipe that opens the sheet, 0 when none. */
    val swipeProgress: MutableState<Float> = mutableFloatStateOf(0f)

    companion object {
        private val json = Json { ignoreUnknownKeys = true; isLenient = true }

        /** The tab bar of the config: each element of config.menu.items is one [Menu]. */
        fun from(config: AppSettings?): TabsConfig {
            val menus = config?.menu?.items.orEmpty().mapNotNull { element: JsonElement ->
                try {
                    json.decodeFromJsonElement(Menu.serializer(), element)
                } catch (e: Exception) {
                    null
                }
            }
            return TabsConfig(menus)
        }
    }
}

/** Holder of the menus, as the menu data arrives ({"data": {"menus": [...]}}). */
class MenuData(val data: MenuList?)

class MenuList(val menus: List<Menu>?)

/** One tab bar: its entries and colours; [height] is the bottom navigation's height under it, in dp. */
@Serializable
class Menu(
    val height: Int? = null,
    val items: List<MenuItem>? = null,
    val textColor: String? = null,
    val backgroundColor: String? = null,
)
