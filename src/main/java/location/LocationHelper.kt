package location

/** Another name of app.location.LocationHelper. */
typealias LocationHelper = app.location.LocationHelper
