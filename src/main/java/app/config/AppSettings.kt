package app.config

/** Another name of the config model [config.AppSettings]. */
typealias AppSettings = config.AppSettings
