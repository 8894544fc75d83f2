// Stands for androidx.compose.runtime.updateChangedFlags (the compiled form's changed-flags update).
package runtime

object ChangedFlags {
    @JvmStatic
    fun update(flags: Int): Int = S.p_2.D(flags)
}
