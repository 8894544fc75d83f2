package config

/** Another name of the config model [AppSettings]. */
typealias AppConfigData = AppSettings
