package app.sheet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The branded bottom sheet (MainScreenRouter.showBrandedScaffold): shown while [isVisible] is
 * true and a [config] is set.
 */
object BrandedSheet {
    @JvmField
    val isVisible: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    var config: BrandedSheetConfig? = null

    /** Opens the sheet with [sheetConfig]. */
    @JvmStatic
    fun show(sheetConfig: BrandedSheetConfig) {
        config = sheetConfig
        isVisible.value = true
    }
}

/** What the branded sheet shows: accent colour ("#RRGGBB"), title and an optional link. */
class BrandedSheetConfig(
    val color: String? = null,
    val title: String? = null,
    val url: String? = null,
)
