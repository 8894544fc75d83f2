package app.webview2

import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import app.config.AppConfig
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The host's screen state that the splash screen collects (WebAppController.viewModel): the WebView,
 * the live-preview config (a Pair whose first is the previewed config) and the web-ready flag that
 * hides the splash; events carries configuration events to screen observers.
 */
class HostViewModel {
    val webViewState: MutableStateFlow<WebView?> = MutableStateFlow(null)
    val appConfigState: MutableStateFlow<Pair<AppConfig, Any?>?> = MutableStateFlow(null)
    val webViewStateFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val events: MutableLiveData<Any?> = MutableLiveData()
}
