package navigation

/** Tracks page navigations of the controller; no state of its own. */
class NavigationTracker
