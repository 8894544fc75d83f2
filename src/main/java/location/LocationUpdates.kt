package location

import app.bridge.WebAppController

/** Location updates for the page; holds the controller. */
class LocationUpdates(val controller: WebAppController)
