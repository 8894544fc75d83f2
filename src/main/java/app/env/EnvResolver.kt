package app.env

/** Another name of [app.evrodex.config.EnvConfig], the {{ENV.X}} resolver of URL rules. */
typealias EnvResolver = app.evrodex.config.EnvConfig
