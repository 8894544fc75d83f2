package app.config

/** Another name of the config model [config.AppSettings]. */
typealias AppConfig = config.AppSettings
