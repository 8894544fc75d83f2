// Stands for androidx.media3.common.util.Assertions (ensure = checkState).
package app.webview3

import androidx.media3.common.util.Assertions

object Conditions {
    @JvmStatic
    fun ensure(expression: Boolean) = Assertions.checkState(expression)
}
