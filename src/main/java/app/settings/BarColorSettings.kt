package app.settings

/** Another name of [app.evrodex.config.BarColors]. */
typealias BarColorSettings = app.evrodex.config.BarColors
