// Extensions of androidx.compose.ui.geometry.Offset (a packed x/y pair; a tap position).
package geometry

import androidx.compose.ui.geometry.Offset

/** The packed value (x float bits high, y float bits low). */
val androidx.compose.ui.geometry.Offset.packed: Long
    get() = packedValue
