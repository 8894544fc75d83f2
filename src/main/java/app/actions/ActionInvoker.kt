package app.actions

/**
 * A no-argument action over a captured callback, selected by kind. Kind 4 is a bottom sheet scrim's
 * click (material3 ModalBottomSheet semantics): it runs the dismiss callback and reports the click
 * handled.
 */
class ActionInvoker(
    @JvmField val kind: Int,
    @JvmField val callback: () -> Any?
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> {
            callback()
            true
        }
        else -> callback()
    }
}
