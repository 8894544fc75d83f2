package app.bridge

/** The sink of the navigation drawer feature (AppInitCoroutine). */
class NavigationEventSink : EventSink()
