// Stands for androidx.compose.ui.geometry.Offset (a packed x/y pair; a tap position).
package geometry

typealias PackedOffset = androidx.compose.ui.geometry.Offset

/** The packed value (x float bits high, y float bits low). */
val androidx.compose.ui.geometry.Offset.packed: Long
    get() = packedValue

/** Packed values compared (Offset equality). */
fun androidx.compose.ui.geometry.Offset.Companion.areEqual(a: Long, b: Long): Boolean = a == b
