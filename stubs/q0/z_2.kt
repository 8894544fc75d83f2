// Stands for androidx.compose.ui.graphics.ColorKt (b(int) = Color(int) packed, A = toArgb of a packed value)
// and RectangleShapeKt (the field b = RectangleShape).
package q0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

object z_2 {
    /** Color(argb), packed */
    @JvmStatic
    fun b(argb: Int): ULong = Color(argb).value

    /** Color(packed).toArgb() */
    @JvmStatic
    fun A(packed: ULong): Int = Color(packed).toArgb()

    /** TransformOrigin(pivotFractionX, pivotFractionY), packed */
    @JvmStatic
    fun g(pivotX: Float, pivotY: Float): Long =
        (pivotX.toRawBits().toLong() shl 32) or (pivotY.toRawBits().toLong() and 0xffffffffL)

    /** RectangleShape */
    @JvmField
    val b: Shape = RectangleShape

    /** ImageBitmap(width, height, config) (the border drawing stand-in's bitmap) */
    @JvmStatic
    fun e(width: Int, height: Int, config: Int): e_2 = ImageBitmaps.create(width, height, config)
}
