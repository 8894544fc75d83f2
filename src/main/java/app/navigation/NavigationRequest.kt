package app.navigation

import app.bridge.NavigationController

/**
 * A refresh request on the page history (RefreshSchedulerJob): building it runs its [body] once
 * (BridgeLambda 1 clears the two refresh states), so the scheduled refresh is marked as handled.
 */
class NavigationRequest(
    val controller: NavigationController,
    val body: (Any?) -> Any?,
) {
    init {
        body(controller)
    }
}
