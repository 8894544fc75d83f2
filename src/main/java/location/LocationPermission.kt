package location

import app.bridge.WebAppController
import com.evrodex.MainActivity

/** The location permission holder of the controller. */
class LocationPermission(val activity: MainActivity, val controller: WebAppController)
