package viewmodel

/** Another name of the config model [config.AppSettings] (its adConfig.items are the ads). */
typealias AppSettings = config.AppSettings
