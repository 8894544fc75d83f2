/*
 * Blends packed ARGB colours in linear light, and settles the result of starting a block against a
 * scope. blendColor decodes both colours and linearises red, green and blue with the sRGB curve.
 * It combines each channel through t1.j.a with the fraction, then re-encodes the channels before
 * repacking them; alpha is combined without conversion.
 */
package app.webview3

import kotlin.math.pow

internal object ColorUtils {
    /**
     * For example, 0.5 decodes to ((0.5 + 0.055) / 1.055)^2.4, about 0.214; inputs up to 0.04045
     * use the straight segment instead.
     */
    fun srgbToLinear(component: Float): Float {
        return if (component <= 0.04045f) component / 12.92f else
            ((component + 0.055f) / 1.055f).pow(2.4f)
    }

    /**
     * This is the inverse curve, so 0.214 encodes back to about 0.5.
     */
    fun linearToSrgb(component: Float): Float =
        if (component <= 0.0031308f) component * 12.92f else
                (1.055f * component.toDouble().pow((1 / 2.4f).toDouble()) - 0.055f).toFloat()

    fun blendColor(fraction: Float, from: Int, to: Int): Int {
        if (from == to || fraction <= 0.0f) {
            return from
        }
        if (fraction >= 1.0f) {
            return to
        }

        val fromAlpha = ((from shr 24) and 0xFF) / 255.0f
        val fromRed = srgbToLinear(((from shr 16) and 0xFF) / 255.0f)
        val fromGreen = srgbToLinear(((from shr 8) and 0xFF) / 255.0f)
        val fromBlue = srgbToLinear((from and 0xFF) / 255.0f)

        val toAlpha = ((to shr 24) and 0xFF) / 255.0f
        val toRed = srgbToLinear(((to shr 16) and 0xFF) / 255.0f)
        val toGreen = srgbToLinear(((to shr 8) and 0xFF) / 255.0f)
        val toBlue = srgbToLinear((to and 0xFF) / 255.0f)

        val alpha = t1.j.a(toAlpha, fromAlpha, fraction, fromAlpha)
        val red = t1.j.a(toRed, fromRed, fraction, fromRed)
        val green = t1.j.a(toGreen, fromGreen, fraction, fromGreen)
        val blue = t1.j.a(toBlue, fromBlue, fraction, fromBlue)

        val remappedRed = linearToSrgb(red) * 255.0f
        val remappedGreen = linearToSrgb(green) * 255.0f
        val remappedBlue = linearToSrgb(blue) * 255.0f

        // Each channel is rounded and then shifted to its byte: alpha to bits 24-31, red to 16-23,
        // green to 8-15 and blue to 0-7.
        return (Math.round(alpha * 255.0f) shl 24) or
                (Math.round(remappedRed) shl 16) or
                (Math.round(remappedGreen) shl 8) or
                Math.round(remappedBlue)
    }

    fun startUndispatchedOrReturn(
        scope: r8.r,
        alwaysThrow: Boolean,
        receiver: r8.r,
        block: (Any?, Any?) -> Any?
    ): Any? {
        var result: Any? = try {
            // Blocks that are S7.a_2 are invoked directly; all others go through
            // ContinuationWrappers.startWrapped with the same receiver and scope.
            if (block !is S7.a_2) {
                ContinuationWrappers.startWrapped(block, receiver, scope)
            } else {
                block.invoke(receiver, scope)
            }
        } catch (e: m8.D_2) {
            val cause = e.m
            scope.K(m8.q_2(false, cause))
            throw cause
        } catch (e: Throwable) {
            m8.q_2(false, e)
        }
        val suspended = R7.a_2.COROUTINE_SUSPENDED
        // A suspended start and a state equal to m8.y_2.e both end in COROUTINE_SUSPENDED.
        if (result !== suspended) {
            val state = scope.M(result)
            if (state !== m8.y_2.e) {
                scope.e0()
                if (state is m8.q_2) {
                    if (!alwaysThrow) {
                        val cause = state.a
                        // A timeout raised by this very coroutine yields the block's own result
                        if (cause is m8.t0_2 && cause.m === scope) {
                            if (result is m8.q_2) {
                                throw result.a
                            }
                            return result
                        }
                    }
                    // When alwaysThrow is set, the check above is skipped, so the stored cause is
                    // always thrown.
                    throw state.a
                }
                result = m8.y_2.B(state)
                return result
            }
        }
        return suspended
    }
}
