package navigation

/** A page shown by AppScreens.pageScreen. */
open class PageModel(val url: String? = null, val title: String? = null)
