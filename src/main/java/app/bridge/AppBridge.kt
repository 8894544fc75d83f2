package app.bridge

/** The controller's appBridge slot; nothing fills it yet. */
class AppBridge
