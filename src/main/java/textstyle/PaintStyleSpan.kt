/*
 * Lets a Compose DrawStyle restyle a span of Android text by writing fill or stroke settings into
 * the TextPaint used to draw it. Because the span implements UpdateAppearance, it is treated as
 * changing only how glyphs look, not their metrics.
 */
package textstyle

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import s0.d
import s0.e
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Fills for Fill, strokes for Stroke; any other DrawStyle throws. A null paint is left untouched.
 */
class PaintStyleSpan(val style: DrawStyle): CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        if (paint != null) {
            when (style) {
                // Fill is matched by equality as a single object, while Stroke is matched by type
                // because each instance carries its own width, miter, join and cap.
                Fill -> paint.style = Paint.Style.FILL
                is Stroke -> {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = style.width
                    paint.strokeMiter = style.miter
                    // Values other than 0, 1 and 2 fall back to MITER, so 7 gives MITER.
                    paint.strokeJoin = when (style.e) {
                        0 -> Paint.Join.MITER
                        1 -> Paint.Join.ROUND
                        2 -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    // Values outside 0 to 2 fall back to BUTT.
                    paint.strokeCap = when (style.d) {
                        0 -> Paint.Cap.BUTT
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    // Clears any path effect already set on the shared paint, so it does not carry
                    // over into this stroke.
                    paint.pathEffect = null
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
