package navigation

/** Saved state of a page (the controller's pageState slot). */
class PageState
