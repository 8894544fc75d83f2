package app.bridge

/** An overlay over the page (the controller's pageOverlay slot); nothing shows one yet. */
class PageOverlay
