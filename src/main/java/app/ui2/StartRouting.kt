package app.ui2

import app.bridge.WebAppController

/** The start-screen choice after the splash (MainScreenRouter.routeToStartScreen). */
fun routeToStartScreen(host: WebAppController) = MainScreenRouter.routeToStartScreen(host)
