package viewstate

import flow.FlowState

/**
 * State shared by the bridge and the Compose layers of the main screen (WebAppController.uiState).
 * Fields are plain Java fields, since Java coroutine bodies read them.
 */
class WebUiState {
    /** Whether pull-to-refresh is allowed on the current URL (UrlCheckJob). */
    @JvmField
    val refreshEnabled: FlowState<Boolean> = FlowState(false)

    /** Whether the status bar is shown (the page's status-bar action). */
    @JvmField
    val statusBarVisible: FlowState<Boolean> = FlowState(true)

    /** Whether the floating preview item is shown. */
    @JvmField
    val showPreviewItem: FlowState<Boolean> = FlowState(false)
}
