// Binding: checks.ArgumentChecks.reportIllegalArgument is Compose's throwIllegalArgumentException.
package checks

object ArgumentChecks {
    @JvmStatic
    fun reportIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
