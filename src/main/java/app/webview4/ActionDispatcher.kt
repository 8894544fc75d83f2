package app.webview4

/** An action observer: hands each value a LiveData reports to [block]. Used through ObserverAdapter. */
class ActionDispatcher(private val block: (Any?) -> Unit) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        block(value)
        return Unit
    }
}
