package printing

/** Another name of app.print.PrintHelper. */
typealias PrintHelper = app.print.PrintHelper
