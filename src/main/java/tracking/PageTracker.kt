package tracking

import app.bridge.WebAppController

/** Page tracking of the controller, built once at construction. */
class PageTracker(val controller: WebAppController)
