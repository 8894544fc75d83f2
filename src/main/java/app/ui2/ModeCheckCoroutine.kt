/*
 * Only the exact mode "DEFAULT" routes to the start screen; any other mode does nothing.
 */
package app.ui2

import app.bridge.WebAppController

suspend fun modeCheckCoroutine(mode: String, dataObject: WebAppController) {

    if (mode == "DEFAULT") {
        // Default mode
        routeToStartScreen(dataObject)
    }
}
