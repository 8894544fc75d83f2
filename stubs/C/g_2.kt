// Stands for androidx.compose.foundation.layout.Arrangement: a = Arrangement.Top (a Column's default).
package C

import androidx.compose.foundation.layout.Arrangement

object g_2 {
    @JvmStatic
    fun a(): Arrangement.Vertical = Arrangement.Top
}
