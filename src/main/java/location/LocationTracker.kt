package location

/** Continuous location tracking for the page; not started by anything yet. */
class LocationTracker
