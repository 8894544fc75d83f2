package app.matcher

/** Another name of the host's configuration watcher (WebAppController.urlMatcher). */
typealias UrlMatcher = app.bridge.ConfigurationWatcher
