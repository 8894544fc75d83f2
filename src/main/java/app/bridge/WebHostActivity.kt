package app.bridge

/** Another name of WebAppController. */
typealias WebHostActivity = WebAppController
