package webapp

import app.bridge.WebAppController

/** The app state the compiled composables receive: another name of [WebAppController]. */
typealias WebAppState = WebAppController
