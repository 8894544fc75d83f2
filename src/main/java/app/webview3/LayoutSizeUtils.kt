package app.webview3

import app.layout.ContentScale
import app.layout.Dimension
import app.layout.DimensionPair
import app.layout.FixedDimension

object LayoutSizeUtils {

    /**
     * Compute actual target size given available space.
     * The width is packed into the high 32 bits, the height into the low 32 bits.
     */
    fun resolveSize(
        containerWidth: Int,
        containerHeight: Int,
        target: DimensionPair,
        mode: ContentScale,
        constraint: DimensionPair
    ): Long {
        var w = containerWidth
        var h = containerHeight

        // With no target, the container size is used, and it is still clamped below.
        if (target != DimensionPair.NONE) {
            w = resolveDimension(target.width, mode)
            h = resolveDimension(target.height, mode)
        }

        val maxW = constraint.width
        val maxH = constraint.height

        // Apply max constraints
        w = clampConstraint(w, maxW)
        h = clampConstraint(h, maxH)

        // The mask stops a negative height, such as Int.MIN_VALUE, from sign-extending over the
        // width bits. Unpack with (packed shr 32).toInt() and packed.toInt().
        return (w.toLong() shl 32) or (h.toLong() and 0xFFFFFFFFL)
    }

    /**
     * Compute scale factor for content to fit/cover available space.
     */
    fun computeScale(
        sourceW: Int,
        sourceH: Int,
        targetW: Int,
        targetH: Int,
        mode: ContentScale,
        constraint: DimensionPair
    ): Double {
        // Example: a 200x100 source into 100x100 gives scaleW 0.5 and scaleH 1.0, so FIT picks 0.5
        // and CROP 1.0. A zero source size yields infinity or NaN rather than throwing.
        val scaleW = targetW / sourceW.toDouble()
        val scaleH = targetH / sourceH.toDouble()

        var scale = when (mode) {
            ContentScale.FIT -> minOf(scaleW, scaleH) // Take smaller to stay within bounds
            ContentScale.CROP -> maxOf(scaleW, scaleH) // Take larger to fill bounds
        }

        // Apply constraint: compute max scale allowed
        val maxScaleW = if (constraint.width is FixedDimension) {
            constraint.width.value / sourceW.toDouble()
        } else Double.POSITIVE_INFINITY

        val maxScaleH = if (constraint.height is FixedDimension) {
            constraint.height.value / sourceH.toDouble()
        } else Double.POSITIVE_INFINITY

        // A fixed max width of 150 on that source caps scale at 0.75, so CROP may no longer fill
        // the target.
        if (scale > maxScaleW) scale = maxScaleW
        if (scale > maxScaleH) scale = maxScaleH

        return scale
    }

    /**
     * Resolve a single dimension value.
     * A non-fixed dimension becomes unbounded, depending on the content scale mode.
     */
    private fun resolveDimension(dim: Dimension, mode: ContentScale): Int {
        if (dim is FixedDimension) return dim.value

        return when (mode) {
            // Both values are sentinels that clampConstraint passes through unchanged.
            ContentScale.FIT -> Int.MAX_VALUE
            ContentScale.CROP -> Int.MIN_VALUE
        }
    }

    /**
     * Apply max constraint: unbounded values (MIN_VALUE or MAX_VALUE) and non-fixed
     * constraints are left as is. Otherwise, clamp to the constraint's value.
     */
    private fun clampConstraint(value: Int, constraint: Dimension): Int {
        if (constraint !is FixedDimension || value == Int.MIN_VALUE || value == Int.MAX_VALUE) return value
        return minOf(value, constraint.value)
    }

    /**
     * Scrambles the bits of a hash code (multiply, rotate left by 15, multiply).
     */
    fun smearHash(x: Int): Int {
        // Both multipliers are odd and rotation is reversible, so distinct inputs always give
        // distinct outputs. Int multiplication wraps on overflow.
        return (x * -0x3361d2af).rotateLeft(15) * 0x1b873593
    }
}
