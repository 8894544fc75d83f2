package app.bridge

/** Page-level handling of the controller; holds the controller. */
class PageHandler(val controller: WebAppController)
