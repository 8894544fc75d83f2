package navigation

/** The controller's record of visited pages (the WebView keeps the real history). */
class BackStack
