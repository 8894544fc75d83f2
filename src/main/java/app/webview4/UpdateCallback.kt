package app.webview4

/** An update observer: runs [block] with each value a LiveData reports. Used through ObserverAdapter. */
class UpdateCallback(private val block: (Any?) -> Unit) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        block(value)
        return Unit
    }
}
