package app.bridge

/** Another name of WebAppController. */
typealias DataObject = WebAppController
