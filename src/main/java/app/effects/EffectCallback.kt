package app.effects

/** An effect's observer callback: runs [block] with each value a LiveData reports. Used through ObserverAdapter. */
class EffectCallback(private val block: (Any?) -> Unit) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        block(value)
        return Unit
    }
}
