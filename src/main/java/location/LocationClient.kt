package location

import app.bridge.WebAppController

/** The controller's location client; holds the controller. */
class LocationClient(val controller: WebAppController)
