package app.bridge

/** Whether the lazy value was built (Lazy.isInitialized). */
fun Lazy<*>.isReady(): Boolean = isInitialized()
