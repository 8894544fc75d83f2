package navigation

/** The controller's page cache slot; the WebView's own cache does the work. */
class PageCache
