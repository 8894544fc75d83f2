package events

import app.bridge.WebAppController

/** Events between the page and the controller; holds the controller it belongs to. */
class EventBridge(val controller: WebAppController)
