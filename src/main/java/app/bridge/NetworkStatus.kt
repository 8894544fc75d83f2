package app.bridge

import android.util.Log
import app.webview.WebActions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The connection state of the app (WebAppController.networkMonitor), fed by the network flow
 * (LifecycleWaiter → NetworkMonitor → ActivityCollector). Until the flow reports, the app counts
 * as online.
 */
class NetworkStatus(val controller: WebAppController) {
    private val mutableState = MutableStateFlow(NetworkState.Available)
    val state: StateFlow<NetworkState> = mutableState

    /** Set once the connection came back after a loss, until the next loss. */
    var reconnected: Boolean = true

    fun isConnected(): Boolean = mutableState.value == NetworkState.Available

    /** A state from the network flow; a return to Available runs the reconnect step (WebActions 2). */
    fun update(newState: NetworkState) {
        val previous = mutableState.value
        mutableState.value = newState
        Log.d("NetworkStatus", "network $previous -> $newState")
        if (newState != NetworkState.Available) {
            reconnected = false
            offlinePending = true
            showOfflineScreen()
        } else if (previous != NetworkState.Available) {
            WebActions(controller, 2).invoke(null)
        }
    }

    /** Offline since the no-internet screen was last shown. */
    private var offlinePending = false

    /**
     * Offline on the main screen: the no-internet screen goes on top of it (once per loss, so back
     * from it stays on the main screen); the main screen calls this when it appears.
     */
    fun showOfflineScreen() {
        val navController = controller.navController ?: return
        if (offlinePending && !isConnected() && navController.currentBackStackEntry?.destination?.route == "mainScreen") {
            offlinePending = false
            navController.navigate("noInternetScreen")
        }
    }

    /** After a reconnection: reloads the page if it never finished loading. */
    fun onReconnected() {
        reconnected = true
        if (!controller.pageFinished) {
            controller.getWebView()?.reload()
        }
    }
}
