// Binding: preconditions.StateChecks.reportIllegalState is Compose's throwIllegalStateException.
package preconditions

object StateChecks {
    @JvmStatic
    fun reportIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
