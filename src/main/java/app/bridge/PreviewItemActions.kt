package app.bridge

import androidx.compose.runtime.MutableIntState
import config.PreviewItem
import org.json.JSONObject

/**
 * Chooses the preview item to show (renderPreviewItem): the first configured item, and shows the
 * floating button when there is one; -1 and hidden when the config has none.
 */
suspend fun updatePreviewItemIndex(controller: WebAppController, index: MutableIntState) {
    val items = controller.getAppConfig().previewItemConfig?.items
    val first = items?.indexOfFirst { it != null } ?: -1
    index.intValue = first
    controller.uiState.showPreviewItem.value = first != -1
}

/**
 * A tap on the floating preview item: the page is told through a DOM event "w2nPreviewItemClick"
 * whose detail holds the item (shape, alignment, image), so the page decides what the tap does.
 */
fun handlePreviewItemClick(item: PreviewItem, controller: WebAppController) {
    val detail = JSONObject()
        .put("shape", item.shape)
        .put("alignment", item.alignment)
        .put("imageUrl", item.imageUrl)
        .put("imageAsset", item.imageAsset)
    controller.getWebView()?.evaluateJavascript(
        "window.dispatchEvent(new CustomEvent('w2nPreviewItemClick', {detail: $detail}));",
        null,
    )
}
