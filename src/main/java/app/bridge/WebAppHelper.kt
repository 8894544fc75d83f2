package app.bridge

/** The controller's lazily built helper (getLazyHelper); its being built counts as "ready". */
class WebAppHelper(val controller: WebAppController)
