// Stands for androidx.media3.common.util.Log (warn = Log.w).
package app.logging

object PlayerLog {
    @JvmStatic
    fun warn(tag: String, message: String) = androidx.media3.common.util.Log.w(tag, message)
}
